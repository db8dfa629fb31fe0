package org.b;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Stand-in for the HTML parser that HtmlUtils imports under this short name: hands on to jsoup.
 */
public class a_2 {
    private final Document document;

    private a_2(Document document) {
        this.document = document;
    }

    /**
     * Parses the page.
     */
    public static a_2 a(String html) {
        return new a_2(Jsoup.parse(html));
    }

    /**
     * The page's elements of the tag.
     */
    public Elements e(String tag) {
        return document.getElementsByTag(tag);
    }
}
