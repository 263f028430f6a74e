/*
 * Computes a yes/no send decision from a collection of scan tasks and a set of file extensions.
 * ALWAYS and NEVER return fixed answers. CONTENT returns true when any task's file name ends in a
 * listed extension; its add and remove variants keep the previous answer when the change cannot
 * alter it. Static helpers turn a free-form list such as "*.wav, .mp3" into a set of dotted
 * extensions and back into a space-separated string.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.foundation.string.StringUtil;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum SendProject {

    ALWAYS {

        @Override
        public boolean sendForAdded(
                boolean currentValue,
                PassengerScanTask added,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return true;
        }

        @Override
        public boolean sendForAll(
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return true;
        }

        @Override
        public boolean sendForRemoved(
                boolean currentValue,
                PassengerScanTask removed,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return true;
        }
    },

    CONTENT {

        @Override
        public boolean sendForAdded(
                boolean currentValue,
                PassengerScanTask added,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            // Adding a file can only turn the answer from false to true, so a current true is kept
            // and only a false answer rechecks every task.
            return currentValue
                    ? true
                    : matches(
                            all,
                            extensions
                    );

        }

        @Override
        public boolean sendForAll(
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return matches(
                    all,
                    extensions
            );
        }

        @Override
        public boolean sendForRemoved(
                boolean currentValue,
                PassengerScanTask removed,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            // Removing a file can only turn the answer from true to false, so a current false is
            // kept and only a true answer rechecks the remaining tasks.
            return !currentValue
                    ? false
                    : matches(
                            all,
                            extensions
            );
        }
    },

    NEVER {

        @Override
        public boolean sendForAdded(
                boolean currentValue,
                PassengerScanTask added,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return false;
        }

        @Override
        public boolean sendForAll(
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return false;
        }

        @Override
        public boolean sendForRemoved(
                boolean currentValue,
                PassengerScanTask removed,
                Collection<PassengerScanTask> all,
                Set<String> extensions
        ) {

            return false;
        }
    };

    /**
     * Joins the extensions with single spaces, in the set's iteration order; for a HashSet
     * produced by parse, that order is not the order of the input.
     */
    public static String emit(
            Set<String> exts
    ) {

        return StringUtil.join(
                " ",
                exts
        );
    }

    /**
     * Round trip through parse and emit: ".aif,.aif  *.mp3 junk" becomes a set of ".aif" and
     * ".mp3" joined by a space. Duplicates collapse and tokens that are not extensions drop out.
     */
    public static String normalize(
            String xStr
    ) {

        return emit(
                parse(
                        xStr
                )
        );
    }

    public static Set<String> parse(
            String xStr
    ) {

        // A null input gives an immutable empty set.
        if (xStr == null) {

            return Collections.emptySet();
        }

        else {

            // Splits on runs of whitespace and commas. A leading separator yields an empty first
            // token, which EXT then rejects.
            String[] tokens =
                    xStr.split(
                            SEP.pattern()
                    );

            HashSet<String> rval =
                    new HashSet<>();

            for (String token : tokens) {

                Matcher m;

                // The whole token must match: an optional "*", then ".", then letters or digits.
                // "*.wav" and ".wav" are accepted; "wav" and ".tar.gz" are rejected. The stored
                // form is "." plus the captured part, with its case kept, so "*.Mp3" becomes
                // ".Mp3".
                if ((m = EXT.matcher(token)).matches()) {

                    rval.add(
                            '.' + m.group(1)
                    );
                }
            }

            return rval;
        }
    }

    private static final Pattern EXT =
            Pattern.compile(
                    "(?:(?:\\*)?\\.)([a-z0-9]+)",
                    Pattern.CASE_INSENSITIVE
            );

    private static final Pattern SEP =
            Pattern.compile(
                    "(?:\\s|,)+"
            );

    /**
     * Takes everything from the last dot and lowercases it: "Mix.Final.WAV" gives ".wav", "notes."
     * gives ".", and a name with no dot gives null.
     */
    private static String extension(
            String s
    ) {

        int idx;

        return (idx = s.lastIndexOf(
                '.'
        )) >= 0

                ? s.substring(
                        idx
                ).toLowerCase()

                : null;
    }

    /**
     * Returns true at the first task whose file has a listed extension; an empty collection gives
     * false.
     */
    private static boolean matches(
            Collection<PassengerScanTask> tasks,
            Set<String> extensions
    ) {

        boolean rval =
                false;

        for (PassengerScanTask f : tasks) {

            if (matches(
                    f.location(),
                    extensions
            )) {

                rval =
                        true;

                break;
            }
        }

        return rval;
    }

    private static boolean matches(
            File f,
            Set<String> extensions
    ) {

        String ext;

        // A file name without a dot never matches.
        return (ext =
                extension(
                        f.getName()
                )) != null
                ? extensions.contains( ext )
                : false;
    }

    SendProject() {

    }

    /**
     * currentValue is the previous decision. CONTENT ignores the added or removed task itself and
     * inspects only the collection passed in.
     */
    public abstract boolean sendForAdded(
            boolean currentValue,
            PassengerScanTask added,
            Collection<PassengerScanTask> all,
            Set<String> extensions
    ) ;

    public abstract boolean sendForAll(
            Collection<PassengerScanTask> all,
            Set<String> extensions
    ) ;

    public abstract boolean sendForRemoved(
            boolean currentValue,
            PassengerScanTask removed,
            Collection<PassengerScanTask> all,
            Set<String> extensions
    ) ;
}
