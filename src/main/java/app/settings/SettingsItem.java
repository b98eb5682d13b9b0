/*
 * Immutable value for one settings row: a type code, an icon and a label. It has value equality
 * and a debug string, and reports a fixed view type to Multiple.
 */
package app.settings;

import android.graphics.drawable.Drawable;

import com.bralerix.data.model.Multiple;

import kotlin.jvm.internal.Intrinsics;

import logging.LogMessage;

public final class SettingsItem implements Multiple {
    public final int type;
    public final Drawable iconDrawable;
    public final CharSequence iconText;

    @Override
    public final String toString() {
        StringBuilder builder = LogMessage.builder("SettingsItem(type=");
        builder.append(this.type);
        builder.append(", iconDrawable=");
        builder.append(this.iconDrawable);
        builder.append(", iconText=");
        builder.append((Object) this.iconText);
        builder.append(')');
        return builder.toString();
    }

    public SettingsItem(int type, Drawable drawable, CharSequence charSequence) {
        this.type = type;
        this.iconDrawable = drawable;
        this.iconText = charSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsItem)) {
            return false;
        }
        SettingsItem settingsItem = (SettingsItem) obj;
        // The cheap int comparison runs first; the icon and label are then compared with null-safe
        // equality.
        if (this.type != settingsItem.type) {
            return false;
        }
        return Intrinsics.areEqual(this.iconDrawable, settingsItem.iconDrawable) && Intrinsics.areEqual(this.iconText, settingsItem.iconText);
    }

    @Override
    public final int getViewType() {
        // Every item reports view type 1, whatever its type field.
        return 1;
    }

    @Override
    public final int hashCode() {
        // The hash is (type*31 + iconHash)*31 + labelHash; for example, type 1 with no icon gives
        // 961 plus the label's hash.
        int result = this.type * 31;
        Drawable drawable = this.iconDrawable;
        // iconText is dereferenced here, so it must be non-null for hashCode even though equals
        // accepts null.
        return this.iconText.hashCode() + ((result + (drawable == null ? 0 : drawable.hashCode())) * 31);
    }
}
