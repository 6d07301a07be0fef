/*
 * Describes an async save-sync source with suspend-style fetch and update calls, plus two static
 * file helpers: one copies a stream into a file, the other unpacks a zip archive into a directory.
 */
package app.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.CommonResult;
import net.lingala.zip4j.ZipFile;

public interface SaveRepository {
    /**
     * Methods that take a Continuation and return Object follow the Kotlin suspend convention,
     * returning either the result or a suspension marker.
     */
    @Nullable
    Object fetchConfig(@NotNull Continuation<? super CommonResult> continuation);

    @Nullable
    Object fetchSnapshot(@NotNull Continuation<? super DialogSlots> continuation);

    @Nullable
    Object fetchStatus(@NotNull Continuation<? super CommonResult> continuation);

    @Nullable
    Object update(@NotNull DialogSlots dialogSlots, @NotNull Continuation<? super Unit> continuation);

    /**
     * 把流写进文件（覆盖），关闭流，返回文件路径。
     */
    @NotNull
    static String writeStreamToFile(@NotNull File file, @NotNull InputStream input) throws IOException {
        // try-with-resources closes both the input and the file stream even when a read or write
        // throws; FileOutputStream truncates any existing file first.
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the count returned by read is written, since a read may fill the buffer
                // partly.
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 把数据包解到目录 outDir。数据包是不加密的 zip，key 不参与解包。
     */
    static void decryptTo(@NotNull String path, @NotNull String outDir, @NotNull String key) throws IOException {
        try (ZipFile zip = new ZipFile(path)) {
            zip.extractAll(outDir);
        }
    }
}
