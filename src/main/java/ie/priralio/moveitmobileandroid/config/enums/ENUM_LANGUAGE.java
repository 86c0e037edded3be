/*
 * Lists twenty-four languages with codes 0 to 23, and maps each one to its name written in that
 * language for display. getLocalLanguage is a static lookup that takes the constant as an argument
 * instead of using this. random returns any language with equal odds. The codes and the switch are
 * kept apart, so adding a language means adding both a constant with the next code and its own
 * case.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Random;

public enum ENUM_LANGUAGE { ENGLISH(0),
    POLISH(1),
    HUNGARIAN(2),
    ROMANIAN(3),
    BULGARIAN(4),
    CROATIAN(5),
    CZECH(6),
    DANISH(7),
    DUTCH(8),
    ESTONIAN(9),
    FINNISH(10),
    FRENCH(11),
    GERMAN(12),
    GREEK(13),
    IRISH(14),
    ITALIAN(15),
    LATVIAN(16),
    LITHUANIAN(17),
    MALTESE(18),
    PORTUGUESE(19),
    SLOVAK(20),
    SLOVENIAN(21),
    SPANISH(22),
    SWEDISH(23);

    /**
     * A switch on a null argument throws NullPointerException before any case runs, so callers
     * must pass a real constant.
     */
    public static final String getLocalLanguage(final ENUM_LANGUAGE language) {

        String language_name;

        switch (language) {
            // Each case returns the language's own name for itself; for example, GERMAN gives
            // "Deutsch" and ENGLISH gives "English".
            case ENGLISH:
                language_name = "English";
                break;
            case POLISH:
                language_name = "Polski";
                break;
            case HUNGARIAN:
                language_name = "Magyar";
                break;
            case ROMANIAN:
                language_name = "Română";
                break;
            case BULGARIAN:
                language_name = "български";
                break;
            case CROATIAN:
                language_name = "Hrvatski";
                break;
            case CZECH:
                language_name = "čeština";
                break;
            case DANISH:
                language_name = "Dansk";
                break;
            case DUTCH:
                language_name = "Nederlands";
                break;
            case ESTONIAN:
                language_name = "Eesti keel";
                break;
            case FINNISH:
                language_name = "Suomen kieli";
                break;
            case FRENCH:
                language_name = "Français";
                break;
            case GERMAN:
                language_name = "Deutsch";
                break;
            case GREEK:
                language_name = "ελληνικά";
                break;
            case IRISH:
                language_name = "Gaeilge";
                break;
            case ITALIAN:
                language_name = "Italiano";
                break;
            case LATVIAN:
                language_name = "Latviešu valoda";
                break;
            case LITHUANIAN:
                language_name = "Lietuvių kalba";
                break;
            case MALTESE:
                language_name = "Malti";
                break;
            case PORTUGUESE:
                language_name = "Português";
                break;
            case SLOVAK:
                language_name = "Slovenčina";
                break;
            case SLOVENIAN:
                language_name = "Slovenski jezik";
                break;
            case SPANISH:
                language_name = "Español";
                break;
            case SWEDISH:
                language_name = "Svenska";
                break;

            // This branch runs only for a constant that has no case above; it returns this
            // fallback text instead of throwing.
            default:
                language_name = "Error Getting Language";
                break;
        }

        return language_name;


    }

        public static ENUM_LANGUAGE random () {
            // A new Random is created on each call, and values() returns a fresh array, so
            // nextInt(24) gives an index from 0 to 23.
            Random random = new Random();
            return values()[random.nextInt(values().length)];
        }

        /**
         * Although this field is declared after the methods, each constant's constructor sets it
         * before any method can read it.
         */
        private final int value;

        private ENUM_LANGUAGE ( final int newValue){
            value = newValue;
        }

        /**
         * @return the int value of the language
         */
        public int getValue () {
            return value;
        }
    }
