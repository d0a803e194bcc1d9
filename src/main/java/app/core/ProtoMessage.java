/*
 * A protocol-buffer message (see BaseMessage) under the name some message classes use.
 */
package app.core;

public abstract class ProtoMessage extends BaseMessage {

    public ProtoMessage(int kind) {
        super(kind);
    }
}
