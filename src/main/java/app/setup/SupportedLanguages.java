/*
 * Holds one public static array of forty language code strings, including one regional variant
 * written with an underscore.
 */
package app.setup;

public abstract class SupportedLanguages {
    public static final String[] languageCodes = new String[]{"am","ar","bn","de","el","es","en","fr","hi","lv","bs","hr","sr","hu","hy","in","it","iw","ja","lt","km","ko","lo","mn","ms","nl","pt","pt_BR","ro","ru","si","sq","ta","th","tl","tr","uk","ur","vi","zh"};
}
