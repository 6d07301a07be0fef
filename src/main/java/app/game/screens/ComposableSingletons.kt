/*
 * Holds content bodies for navigation destinations as lambda values on one singleton object. Each
 * has the receiver and parameter shape that the Navigation Compose composable route builder takes:
 * an AnimatedContentScope receiver and the NavBackStackEntry of the destination. The values share
 * no state and need no call order. Three of them call into code from other packages (story,
 * seven-day and pvpsell), and the rest have empty bodies.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.sevenday.ui.SevenDayScreen
import feature.story.ui.StoryScreen
import pvpsell.EventPool

// Content of the game's navigation destinations, one lambda per route.
internal object ComposableSingletons {
	/**
	 * Each lambda is a val on an object, so it is created once and the same instance is handed out
	 * on every use. The AnimatedContentScope receiver ties the content to the enter and exit
	 * transition of the navigation host. The NavBackStackEntry parameter carries route arguments
	 * and lifecycle for the destination.
	 */
	val lambda_minus1149456843: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_113725932: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_913300461: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	/**
	 * Calls StoryScreen with no arguments and never reads the back stack entry, so nothing from
	 * the route reaches that screen through this lambda.
	 */
	val lambda_1712874990: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { StoryScreen() }
	val lambda_minus1782517777: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus982943248: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus183368719: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_616205810: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1415780339: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus2079612428: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_749918530: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1549493059: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus1945899708: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus1146325179: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus346750650: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_452823879: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1252398408: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_2051972937: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus1443419830: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus643845301: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus233074847: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_566499682: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1366074211: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus2129318556: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus1329744027: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus530169498: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_269405031: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1068979560: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	/**
	 * Calls EventPool from the pvpsell package with no arguments. As with the other lambdas, the
	 * entry and the animation scope are not passed on.
	 */
	val lambda_1868554089: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EventPool() }
	val lambda_minus1626838678: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus1216068224: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus416493695: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_383080834: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_1182655363: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	/**
	 * Calls SevenDayScreen with no arguments. The back stack entry is ignored here as well, so any
	 * state that screen needs must come from somewhere other than the route.
	 */
	val lambda_1982229892: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SevenDayScreen() }
	val lambda_minus1513162875: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_minus713588346: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	val lambda_85986183: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
	/**
	 * Like every value on this object, this one has the same function type, so any of them can be
	 * passed wherever destination content of that type is accepted.
	 */
	val lambda_885560712: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
}
