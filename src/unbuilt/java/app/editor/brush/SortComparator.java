/*
 * Comparator that adapts a stored object to Java sorting according to the mode. Modes 0 and 1 call
 * the two-argument f of the stored e_2 and unbox its Number result as an int. Any other mode ranks
 * by a Scorer, highest score first.
 */
package app.editor.brush;

import G5.W_2;

import java.util.Comparator;
import java.util.regex.Pattern;

import app.ranking.ScorePatterns;
import app.ranking.Scorer;
import app.ui2.TattooFolderTask;

import i7.e_2;

public final class SortComparator implements Comparator {
    public final int mode;

    public final Object target;

    public SortComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                e_2 function = (e_2)target;
                int shareMode = TattooFolderTask.MODE_SHARE;
                W_2.k(function, "$tmp0");
                return ((Number) function.f(obj, obj2)).intValue();
            }
            case 1: {
                e_2 function = (e_2)target;
                int shareMode = TattooFolderTask.MODE_SHARE;
                W_2.k(function, "$tmp0");
                return ((Number) function.f(obj, obj2)).intValue();
            }
            default: {
                Scorer scorer = (Scorer)target;
                Pattern pattern = ScorePatterns.PATTERN;

                // obj2's score minus obj's puts higher scores first; e.g. obj scoring 5 and obj2
                // scoring 9 gives 4, so obj sorts after obj2.
                return scorer.score(obj2) - scorer.score(obj);
            }
        }
    }
}
