/* Stand-in platform server (see PlatformServer): text recognition for the OCR paths, by Debian's tesseract. */
package com.talrimex.lgtdriver.stubserver;

import com.baidu.ocr.sdk.CardTextParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the text of an uploaded card image with tesseract (packages tesseract-ocr and
 * tesseract-ocr-chi-sim), run as a process with "-l chi_sim+eng" (command: system property
 * lgt.tesseract, default "tesseract"), and picks label/value fields from its lines. Lines are read
 * with their spaces removed (chi_sim spaces out CJK characters); a value is what follows its label
 * on the line, up to the next known label, or else the next line.
 */
public final class OcrEngine {

    private static final long TIMEOUT_SECONDS = 120;
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})[.,\\-/年](\\d{1,2})(?:[.,\\-/月](\\d{1,2}))?|(\\d{4})(\\d{2})(\\d{2})");

    private OcrEngine() {
    }

    /** The text tesseract reads from the image bytes ("" when they are no image it can read). */
    public static String recognise(byte[] image) throws IOException {
        Path file = Files.createTempFile("ocr-", ".img");
        try {
            Files.write(file, image);
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("lgt.tesseract", "tesseract"),
                    file.toString(), "stdout", "-l", "chi_sim+eng");
            // one thread: tesseract's OpenMP threads spin for minutes on a busy machine
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process p = pb.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException("tesseract timed out");
            }
            if (p.exitValue() != 0) {
                return ""; // no image tesseract can read: nothing recognised
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** The non-empty lines of text with their white space removed. */
    public static List<String> lines(String text) {
        return CardTextParser.compactLines(text);
    }

    /** The value of label (one of labels), "" when the label is not found. */
    public static String value(List<String> lines, String label, String[] labels) {
        return CardTextParser.value(lines, label, labels);
    }

    /** The first match of p in s, "" when none. */
    public static String first(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group() : "";
    }

    /** The first date in s as yyyy-MM-dd (yyyy-MM when s names no day), "" when none. */
    public static String date(String s) {
        Matcher m = DATE.matcher(s);
        while (m.find()) {
            String y = m.group(1) != null ? m.group(1) : m.group(4);
            int month = Integer.parseInt(m.group(2) != null ? m.group(2) : m.group(5));
            String d = m.group(1) != null ? m.group(3) : m.group(6);
            if (month < 1 || month > 12) {
                continue;
            }
            if (d == null) {
                return String.format(Locale.ROOT, "%s-%02d", y, month);
            }
            int day = Integer.parseInt(d);
            if (day >= 1 && day <= 31) {
                return String.format(Locale.ROOT, "%s-%02d-%02d", y, month, day);
            }
        }
        return "";
    }
}
