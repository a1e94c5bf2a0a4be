/*
 * Stand-in for MuPDF's Link (com.artifex.mupdf.fitz): a link area on a page, in page space, and
 * its target URI, null when its action is no URI.
 */
package com.artifex.mupdf.fitz;

public final class Link {

    public Rect bounds;
    public String uri;
}
