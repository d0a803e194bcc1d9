/*
 * Abstract base for constraint states that carry a base id, a target id or tag, and a map of
 * custom attributes. Subclasses supply attribute naming, parsing from XML attributes, applying and
 * cloning, while copyFrom moves the shared fields.
 */
package app.core;

import androidx.constraintlayout.motion.utils.ViewSpline;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintState {
    public int baseId;
    public int targetId;
    public String targetTag;
    public HashMap<String, ConstraintAttribute> customAttributes;

    public abstract void addAttributeNames(HashSet<String> hashSet);

    public void addIntAttributes(HashMap<String, Integer> hashMap) {
    }

    public abstract void applyAttributes(HashMap<String, ViewSpline> hashMap);

    @Override
    public abstract ConstraintState clone();

    public abstract void parseAttributes(Context context, AttributeSet attributeSet);

    /**
     * Float values are returned as they are; any other Number goes through its string form, so
     * Integer 3 parses "3" to 3.0f and Double 0.1 parses "0.1" to 0.1f.
     */
    public static float toFloat(Number number) {
        if (number instanceof Float) {
            return ((Float) number).floatValue();
        }
        return Float.parseFloat(number.toString());
    }

    public ConstraintState() {
        // -1 marks both ids as unset until a subclass or copyFrom fills them.
        this.baseId = -1;
        this.targetId = -1;
        this.targetTag = null;
    }

    public ConstraintState copyFrom(ConstraintState constraintState) {
        this.baseId = constraintState.baseId;
        this.targetId = constraintState.targetId;
        this.targetTag = constraintState.targetTag;
        // Copies only the map reference, so both states share one customAttributes map and a
        // change through either shows in both.
        this.customAttributes = constraintState.customAttributes;
        return this;
    }
}
