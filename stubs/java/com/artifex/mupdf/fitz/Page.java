/*
 * Stand-in for MuPDF's Page (com.artifex.mupdf.fitz): a page of the stand-in Document, known only
 * by its size. It has no links.
 */
package com.artifex.mupdf.fitz;

public final class Page {

    private final Rect bounds;

    Page(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * The page's box in points.
     */
    public Rect getBounds() {
        return new Rect(bounds.x0, bounds.y0, bounds.x1, bounds.y1);
    }

    public Link[] getLinks() {
        return new Link[0];
    }
}
