/*
 * Stand-in for MuPDF's Document (com.artifex.mupdf.fitz), which the registry does not serve.
 * Written from PdfReaderActivity's and PdfLoadRequest's use. It renders nothing: it scans the PDF
 * file's text (and its compressed object streams) for the page tree with each page's /MediaBox
 * and for the /Title of the info dictionary, so pages have their real count and size and are
 * drawn as plain white pages. It also reads each page's link annotations (/Annots entries with
 * /Subtype /Link, their /Rect and the /URI of their /A action) into Links.
 */
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Document {

    /** US Letter in points, for pages that name no /MediaBox. */
    private static final float[] DEFAULT_BOX = {0, 0, 612, 792};
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern TYPE_PAGES = Pattern.compile("/Type\\s*/Pages(?![a-zA-Z])");
    private static final Pattern TYPE_CATALOG = Pattern.compile("/Type\\s*/Catalog(?![a-zA-Z])");
    private static final Pattern PAGES_REF = Pattern.compile("/Pages\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern INFO_REF = Pattern.compile("/Info\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[(.*?)\\]", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern MEDIA_BOX = rectangle("/MediaBox");
    private static final Pattern TITLE = Pattern.compile("/Title\\s*(\\(|<)");
    private static final Pattern ANNOTS = Pattern.compile("/Annots\\s*(?:\\[(.*?)\\]|(\\d+)\\s+\\d+\\s+R)", Pattern.DOTALL);
    private static final Pattern SUBTYPE_LINK = Pattern.compile("/Subtype\\s*/Link(?![a-zA-Z])");
    private static final Pattern RECT = rectangle("/Rect");
    private static final Pattern ACTION_REF = Pattern.compile("/A\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern URI = Pattern.compile("/URI\\s*(\\(|<)");

    /** Object number to the object's text, including objects packed into object streams. */
    private final Map<Integer, String> objects = new HashMap<>();
    private final List<float[]> pageBoxes = new ArrayList<>();
    /** Each page's object text, in page order. */
    private final List<String> pageBodies = new ArrayList<>();
    private final String title;

    private Document(String text) {
        final Matcher m = OBJECT.matcher(text);
        final List<String> objectStreams = new ArrayList<>();
        while (m.find()) {
            // A later definition (incremental update) replaces an earlier one.
            objects.put(Integer.parseInt(m.group(1)), m.group(2));
            if (m.group(2).contains("/ObjStm")) objectStreams.add(m.group(2));
        }
        for (String stream : objectStreams) {
            unpackObjectStream(stream);
        }
        for (String body : objects.values()) {
            if (TYPE_CATALOG.matcher(body).find()) {
                final Matcher pages = PAGES_REF.matcher(body);
                if (pages.find()) addPages(Integer.parseInt(pages.group(1)), DEFAULT_BOX);
                break;
            }
        }
        // A file whose page tree cannot be read shows one blank page.
        if (pageBoxes.isEmpty()) {
            pageBoxes.add(DEFAULT_BOX);
            pageBodies.add("");
        }
        final Matcher info = INFO_REF.matcher(text);
        final String infoBody = info.find() ? objects.get(Integer.parseInt(info.group(1))) : null;
        title = infoBody == null ? null : findString(TITLE, infoBody);
    }

    /**
     * Walks the page tree in page order; a /MediaBox on a /Pages node applies to the pages below
     * it that have none of their own.
     */
    private void addPages(int number, float[] inheritedBox) {
        final String body = objects.get(number);
        if (body == null) return;
        final float[] own = numbers(MEDIA_BOX, body);
        final float[] box = own != null ? own : inheritedBox;
        if (TYPE_PAGES.matcher(body).find()) {
            final Matcher kids = KIDS.matcher(body);
            if (kids.find()) {
                final Matcher ref = REF.matcher(kids.group(1));
                while (ref.find()) addPages(Integer.parseInt(ref.group(1)), box);
            }
        } else {
            pageBoxes.add(box);
            pageBodies.add(body);
        }
    }

    /**
     * Adds the objects of a Flate-compressed object stream (/Type /ObjStm, PDF 1.5) that the file
     * does not define directly.
     */
    private void unpackObjectStream(String body) {
        final int streamAt = body.indexOf("stream");
        final String dict = body.substring(0, streamAt);
        if (!dict.contains("/FlateDecode")) return;
        int dataAt = streamAt + "stream".length();
        if (body.charAt(dataAt) == '\r') dataAt++;
        if (body.charAt(dataAt) == '\n') dataAt++;
        final byte[] data = body.substring(dataAt).getBytes(LATIN1);
        final Inflater inflater = new Inflater();
        inflater.setInput(data);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                final int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return;
        } finally {
            inflater.end();
        }
        final String content = new String(out.toByteArray(), LATIN1);
        final int first = intValue(dict, "/First");
        final String[] header = content.substring(0, Math.min(first, content.length())).trim().split("\\s+");
        for (int i = 0; i + 1 < header.length; i += 2) {
            final int start = first + Integer.parseInt(header[i + 1]);
            final int end = i + 3 < header.length ? first + Integer.parseInt(header[i + 3]) : content.length();
            final Integer number = Integer.parseInt(header[i]);
            if (!objects.containsKey(number)) objects.put(number, content.substring(start, end));
        }
    }

    private static int intValue(String dict, String key) {
        final Matcher m = Pattern.compile(key + "\\s+(\\d+)").matcher(dict);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Opens only files that start with %PDF and throws IOException for any other, where MuPDF also
     * opens formats such as EPUB, XPS and CBZ.
     */
    public static Document openDocument(String filename) throws IOException {
        final File file = new File(filename);
        final byte[] data = new byte[(int) file.length()];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(data);
        }
        final String text = new String(data, LATIN1);
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF file: " + filename);
        return new Document(text);
    }

    /**
     * Always false, even for an encrypted file, where MuPDF reports true when the document needs a
     * password.
     */
    public boolean needsPassword() {
        return false;
    }

    /**
     * Takes any password, where MuPDF returns false for a wrong one.
     */
    public boolean authenticatePassword(String password) {
        return true;
    }

    public boolean isReflowable() {
        return false;
    }

    public void layout(float width, float height, float em) {
    }

    public int countPages() {
        return pageBoxes.size();
    }

    public long makeBookmark(int page) {
        return page;
    }

    public int findBookmark(long mark) {
        return (int) mark;
    }

    /**
     * Knows only "info:Title"; null for anything else or when the document has no title.
     */
    public String getMetaData(String key) {
        // MuPDF also answers other keys, such as "format" and other info: entries, where this stub
        // gives null for them.
        return "info:Title".equals(key) ? title : null;
    }

    /**
     * The page has only a size and links and no content to draw, unlike a MuPDF page.
     */
    public Page loadPage(int number) {
        final float[] box = pageBoxes.get(number);
        return new Page(new Rect(box[0], box[1], box[2], box[3]), links(pageBodies.get(number), box));
    }

    /**
     * The page's link annotations, their bounds in MuPDF's page space: origin at the top left of
     * the page box and y running down, where a PDF /Rect counts y up from the bottom. A link whose
     * action has no /URI gets a null uri.
     */
    private Link[] links(String pageBody, float[] box) {
        final Matcher annots = ANNOTS.matcher(pageBody);
        if (!annots.find()) return new Link[0];
        final List<Link> links = new ArrayList<>();
        final String array = annots.group(1) != null ? annots.group(1) : objects.get(Integer.parseInt(annots.group(2)));
        final Matcher ref = REF.matcher(array == null ? "" : array);
        while (ref.find()) {
            final String annot = objects.get(Integer.parseInt(ref.group(1)));
            final float[] rect = annot == null ? null : numbers(RECT, annot);
            if (rect == null || !SUBTYPE_LINK.matcher(annot).find()) continue;
            final Link link = new Link();
            link.bounds = new Rect(Math.min(rect[0], rect[2]) - box[0], box[3] - Math.max(rect[1], rect[3]),
                    Math.max(rect[0], rect[2]) - box[0], box[3] - Math.min(rect[1], rect[3]));
            final Matcher action = ACTION_REF.matcher(annot);
            final String actionBody = action.find() ? objects.get(Integer.parseInt(action.group(1))) : annot;
            link.uri = actionBody == null ? null : findString(URI, actionBody);
            links.add(link);
        }
        return links.toArray(new Link[0]);
    }

    /** The key followed by an array of four numbers. */
    private static Pattern rectangle(String key) {
        return Pattern.compile(key + "\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");
    }

    private static float[] numbers(Pattern pattern, String body) {
        final Matcher m = pattern.matcher(body);
        if (!m.find()) return null;
        return new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
                Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4))};
    }

    /**
     * Reads the string after the key, literal "(...)" or hex "<...>"; UTF-16 when it starts with
     * the byte order mark, else taken as Latin-1.
     */
    private static String findString(Pattern key, String text) {
        final Matcher m = key.matcher(text);
        if (!m.find()) return null;
        final StringBuilder bytes = new StringBuilder();
        int i = m.end();
        if (m.group(1).equals("<")) {
            final int end = text.indexOf('>', i);
            if (end < 0) return null;
            final String hex = text.substring(i, end).replaceAll("\\s", "");
            for (int j = 0; j + 1 < hex.length(); j += 2) {
                bytes.append((char) Integer.parseInt(hex.substring(j, j + 2), 16));
            }
        } else {
            for (int depth = 1; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\' && i + 1 < text.length()) {
                    c = text.charAt(++i);
                    if (c >= '0' && c <= '7') {
                        int end = i;
                        while (end < i + 3 && end < text.length() && text.charAt(end) >= '0' && text.charAt(end) <= '7') end++;
                        bytes.append((char) (Integer.parseInt(text.substring(i, end), 8) & 0xff));
                        i = end - 1;
                        continue;
                    }
                    final int escape = "nrtbf".indexOf(c);
                    bytes.append(escape >= 0 ? "\n\r\t\b\f".charAt(escape) : c);
                    continue;
                }
                if (c == '(') depth++;
                if (c == ')' && --depth == 0) break;
                bytes.append(c);
            }
        }
        final String raw = bytes.toString();
        if (raw.startsWith("\u00fe\u00ff")) {
            return new String(raw.substring(2).getBytes(LATIN1), Charset.forName("UTF-16BE"));
        }
        return raw;
    }
}
