/*
 * Holds three int compile-time constants with the values 1, 10 and 20.
 */
package app.config;

/**
 * GameConfig
 *
 * @desc   游戏配置
 */
public final class GameConfig {

    public static final int one = 1;

    public static final int ten = 10;

    public static final int twenty = 20;
}
