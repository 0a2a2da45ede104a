/* Stand-in platform server (see PlatformServer): recognition for its OCR paths, handed on to Debian's tesseract. */
package com.talrimex.lgtdriver.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * The text in an image, read by Debian's {@code tesseract} (packages tesseract-ocr and
 * tesseract-ocr-chi-sim) run as a process with "-l chi_sim+eng", one thread (OMP_THREAD_LIMIT=1:
 * tesseract's own threads slow it down many times on a busy machine). The command can be changed
 * with the system property "lgt.tesseract".
 */
final class OcrEngine {

    private static final long TIMEOUT_SECONDS = 60;

    private OcrEngine() {
    }

    /** The recognised text, line by line. */
    static String recognise(byte[] image) throws IOException {
        Path file = Files.createTempFile("ocr-", ".img");
        try {
            Files.write(file, image);
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("lgt.tesseract", "tesseract"),
                    file.toString(), "stdout", "-l", "chi_sim+eng");
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process p = pb.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroyForcibly();
                throw new IOException("tesseract failed");
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
