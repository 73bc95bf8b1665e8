/*
 * Converts a raw sound resource name or path into a display title. It replaces underscores with
 * spaces, strips the path, the extension and a fixed set of name tokens, then turns doubled-letter
 * spellings into Polish letters. For example, "res/raw/gee_sll.mp3" becomes "gę sł".
 */
package com.ixlefen.bigfailbutton;

// Turns a raw sound resource name or path into a readable Polish title
public class Dekryptor
{
    public static String dek;

    /**
     * The replacements run in sequence, and each one works on the text the earlier ones left. Any
     * text that matches none of the patterns is returned unchanged.
     */
    String Dekryp(String input)
    {
        String text=input;
        text=text.replace("_"," ");
        text=text.replace("res/raw/","");
        text=text.replace(".mp3","");
        text=text.replace("walo","");
        text=text.replace("wojtas","");
        text=text.replace("spejson","");
        text=text.replace("panwiesio","");
        text=text.replace("rudy","");
        text=text.replace("cieslak","");
        text=text.replace("szerszebot","");
        text=text.replace("inne","");
        // The letter pairs come after the token removal, so letters inside a removed token can
        // never form a pair.
        text=text.replace("cc","ć");
        text=text.replace("ee","ę");
        text=text.replace("uu","ó");
        text=text.replace("aa","ą");
        text=text.replace("ss","ś");
        text=text.replace("zzz","ż");
        text=text.replace("ll","ł");
        text=text.replace("nn","ń");

        return text;
    }
}
