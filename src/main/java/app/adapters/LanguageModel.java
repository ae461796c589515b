/*
 * Value type for one language row: display name, language code, country code and a mutable checked
 * flag. Equality, hashing and the text form cover all four fields, so flipping isChecked changes
 * how an instance compares and hashes.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final String languageName;
    public final String languageCode;
    public final String countryCode;
    /**
     * Mutable; the language click handling sets it so that one row is checked.
     */
    public boolean isChecked;

    public LanguageModel(String str, String str2, String str3, boolean z) {
        // A null in any of the three strings throws before any field is set.
        Intrinsics.checkNotNullParameter(str, "languageName");
        Intrinsics.checkNotNullParameter(str2, "languageCode");
        Intrinsics.checkNotNullParameter(str3, "countryCode");
        this.languageName = str;
        this.languageCode = str2;
        this.countryCode = str3;
        this.isChecked = z;
    }

    /** An entry of the language list, not selected. */
    public LanguageModel(String languageName, String languageCode, String countryCode) {
        this(languageName, languageCode, countryCode, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        if (!Intrinsics.areEqual(this.languageName, languageModel.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, languageModel.languageCode)) {
            return false;
        }
        // Two entries with the same codes but different checked flags are not equal.
        if (!Intrinsics.areEqual(this.countryCode, languageModel.countryCode) || this.isChecked != languageModel.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the language code and then the country code through HashHelper.hashStep, starting
        // from the name's hash times 31, and adds 1 when the entry is checked.
        int m = app.utils.HashHelper.hashStep(this.countryCode, app.utils.HashHelper.hashStep(this.languageCode, this.languageName.hashCode() * 31, 31), 31);
        boolean z = this.isChecked;
        return m + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str = this.languageName;
        String str2 = this.languageCode;
        String str3 = this.countryCode;
        boolean z = this.isChecked;
        return "LanguageModel(languageName=" + str + ", languageCode=" + str2 + ", countryCode=" + str3 + ", isChecked=" + z + ")";
    }
}
