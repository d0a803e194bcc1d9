/*
 * List item that is either a header or a row and carries a Serializable payload; toString prints
 * both fields.
 */
package app.core;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

public final class LiveSection extends JSectionEntity {


    private boolean isHeader;
    /**
     * Stored as Object, though the constructor only takes Serializable values.
     */
    private Object object;

    public LiveSection(boolean isHeader, Serializable serializable) {
        this.isHeader = isHeader;
        object = serializable;
    }


    public final Object getObject() {
        return object;
    }

    public final boolean isHeader() {
        return isHeader;
    }

    @Override
    public final String toString() {
        return "LiveSection{" +
                "isHeader=" + isHeader +
                ", object=" + object +
                '}';
    }

}
