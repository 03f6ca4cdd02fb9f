/*
 * Pretty-prints JSON text in one pass over its characters. It breaks the line after each opening
 * bracket and comma and before each closing bracket, indenting with one tab per nesting level.
 * Quoted strings, escapes included, are copied unchanged, and existing whitespace is kept.
 */
package com.android.net.util;

public class JsonFormatter {


    public static String formatJson(String json) {
        // Null or empty input yields an empty string, not null.
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            last = current;
            current = json.charAt(i);
            if (inString) {
                stringBuilder.append(current);
                // The character after a backslash is copied unchecked, so an escaped quote does
                // not end the string.
                if (escaped) {
                    escaped = false;
                } else if (current == '\\') {
                    escaped = true;
                } else if (current == '"') {
                    inString = false;
                }
                continue;
            }
            // The opening quote then falls to the default branch to be appended.
            if (current == '"') {
                inString = true;
            }
            switch (current) {
                case '{':
                case '[':
                    stringBuilder.append(current);
                    stringBuilder.append('\n');
                    indent++;
                    appendIndent(stringBuilder, indent);
                    break;
                case '}':
                case ']':
                    stringBuilder.append('\n');
                    // For {"a":1} this gives {, newline, tab, "a":1, newline, }; a negative indent
                    // appends no tabs.
                    indent--;
                    appendIndent(stringBuilder, indent);
                    stringBuilder.append(current);
                    break;
                case ',':
                    stringBuilder.append(current);
                    if (last != '\\') {
                        stringBuilder.append('\n');
                        appendIndent(stringBuilder, indent);
                    }
                    break;
                default:
                    stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    public static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }



}
