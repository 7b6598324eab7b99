/*
 * Lists the content formats the iink code exchanges and maps each one to file extensions, a
 * display name and a type name string; fromTypeName reverses getTypeName, so those two switches
 * must be kept in step. Every instance switch ends in a default that throws AssertionError, which
 * is reached only when a constant has no case. isTextual depends on declaration order rather than
 * on a list, so inserting a constant before JPEG silently makes it textual.
 */
package com.evtatec.iink;

/**
 * IInk mime types
 */
public enum MimeType {
    /**
     * Text (plain)
     * (`text/plain`)
     */
    TEXT,
    /**
     * HTML
     * (`text/html`)
     */
    HTML,
    /**
     * MathML
     * (`application/mathml+xml`)
     */
    MATHML,
    /**
     * LaTeX
     * (`application/x-latex`)
     */
    LATEX,
    /**
     * GraphML
     * (`application/graphml+xml`)
     */
    GRAPHML,
    /**
     * MusicXML
     * (`application/vnd.recordare.musicxml+xml`)
     */
    MUSICXML,
    /**
     * SVG
     * (`image/svg+xml`)
     */
    SVG,
    /**
     * JIIX (JSON iink Exchange)
     * (`application/vnd.myscript.jiix`)
     */
    JIIX,
    /**
     * JPEG
     * (`image/jpeg`)
     */
    JPEG,
    /**
     * PNG
     * (`image/png`)
     */
    PNG,
    /**
     * GIF
     * (`image/gif`)
     */
    GIF,
    /**
     * PDF
     * (`application/pdf`)
     */
    PDF,
    /**
     * Microsoft Word document (docx) format
     * (`application/vnd.openxmlformats-officedocument.wordprocessingml.document`)
     */
    DOCX,
    /**
     * Microsoft Powerpoint presentation (pptx) format
     * (`application/vnd.openxmlformats-officedocument.presentationml.presentation`)
     */
    PPTX,
    /**
     * Microsoft Office Clipboard format
     * (`Art::GVML ClipFormat`)
     */
    OFFICE_CLIPBOARD;

    /**
     * Returns one or more extensions, each with a leading dot, joined by commas without spaces;
     * only JPEG has several, so a caller splitting on commas gets ".jpeg", ".jpg" and ".jpe".
     */
    public String getFileExtensions() {
        switch (this) {
            case TEXT:
                return ".txt";
            case HTML:
                return ".html";
            case MATHML:
                return ".mathml";
            case LATEX:
                return ".tex";
            case GRAPHML:
                return ".graphml";
            case MUSICXML:
                // MusicXML uses the generic ".xml" extension, so the extension alone does not
                // identify it.
                return ".xml";
            case SVG:
                return ".svg";
            case JIIX:
                return ".jiix";
            case JPEG:
                return ".jpeg,.jpg,.jpe";
            case PNG:
                return ".png";
            case GIF:
                return ".gif";
            case PDF:
                return ".pdf";
            case DOCX:
                return ".docx";
            case PPTX:
                return ".pptx";
            case OFFICE_CLIPBOARD:
                // The clipboard format gets an extension even though its type name is not a
                // standard type/subtype pair.
                return ".gvml";
            default:
                throw new AssertionError("Missing switch case");
        }
    }

    /**
     * Returns a human-readable label for use in file dialogs and menus, distinct from the machine
     * type name below.
     */
    public String getName() {
        switch (this) {
            case TEXT:
                return "Text File";
            case HTML:
                return "HTML Document";
            case MATHML:
                return "MathML";
            case LATEX:
                return "LaTeX";
            case GRAPHML:
                return "GraphML";
            case MUSICXML:
                return "MusicXML";
            case SVG:
                return "SVG Image";
            case JIIX:
                return "JSON iink Exchange Format";
            case JPEG:
                return "JPEG Image";
            case PNG:
                return "PNG Image";
            case GIF:
                return "GIF Image";
            case PDF:
                return "PDF Document";
            case DOCX:
                return "Microsoft Word Document";
            case PPTX:
                return "Microsoft Powerpoint Presentation";
            case OFFICE_CLIPBOARD:
                return "Microsoft Office Clipboard Format (Art::GVML ClipFormat)";
            default:
                throw new AssertionError("Missing switch case");
        }
    }

    /**
     * Returns the string given in each constant's doc comment; for OFFICE_CLIPBOARD this is a
     * clipboard format name rather than a MIME type.
     */
    public String getTypeName() {
        switch (this) {
            case TEXT:
                return "text/plain";
            case HTML:
                return "text/html";
            case MATHML:
                return "application/mathml+xml";
            case LATEX:
                return "application/x-latex";
            case GRAPHML:
                return "application/graphml+xml";
            case MUSICXML:
                return "application/vnd.recordare.musicxml+xml";
            case SVG:
                return "image/svg+xml";
            case JIIX:
                return "application/vnd.myscript.jiix";
            case JPEG:
                return "image/jpeg";
            case PNG:
                return "image/png";
            case GIF:
                return "image/gif";
            case PDF:
                return "application/pdf";
            case DOCX:
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case PPTX:
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case OFFICE_CLIPBOARD:
                return "Art::GVML ClipFormat";
            default:
                throw new AssertionError("Missing switch case");
        }
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "Text/Plain" is not found.
     * An unmatched string throws AssertionError instead of returning null, and a null argument
     * throws NullPointerException from the switch itself.
     */
    public static MimeType fromTypeName(String typeName) {
        switch (typeName) {
            case "text/plain":
                return TEXT;
            case "text/html":
                return HTML;
            case "application/mathml+xml":
                return MATHML;
            case "application/x-latex":
                return LATEX;
            case "application/graphml+xml":
                return GRAPHML;
            case "application/vnd.recordare.musicxml+xml":
                return MUSICXML;
            case "image/svg+xml":
                return SVG;
            case "application/vnd.myscript.jiix":
                return JIIX;
            case "image/jpeg":
                return JPEG;
            case "image/png":
                return PNG;
            case "image/gif":
                return GIF;
            case "application/pdf":
                return PDF;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                return DOCX;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                return PPTX;
            case "Art::GVML ClipFormat":
                return OFFICE_CLIPBOARD;
            default:
                throw new AssertionError("Missing type name");
        }
    }

    /**
     * Only SVG, JPEG, PNG and GIF count as images; PDF, DOCX and PPTX do not.
     */
    public boolean isImage() {
        return (this == SVG) || (this == JPEG) || (this == PNG) || (this == GIF);
    }

    /**
     * TEXT through JIIX have ordinals 0 to 7, below JPEG's 8, so they are textual. For example,
     * SVG at ordinal 6 is textual and is also an image, while PDF at 11 is not textual.
     */
    public boolean isTextual() {
        return (this.ordinal() < MimeType.JPEG.ordinal());
    }
}
