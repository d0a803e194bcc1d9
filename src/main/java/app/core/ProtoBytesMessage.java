/*
 * A protobuf-micro message with one optional bytes field, number 1. mergeFrom reads tags until 0
 * or a field it cannot skip, storing each field 1 it meets, so the last one wins. writeTo emits
 * that field only when present. computeSize measures the same output and caches it, and
 * getCachedSize computes it on first use.
 */
package app.core;

import com.google.protobuf.micro.c_2;

 final public class ProtoBytesMessage
    extends BaseMessage {
    public boolean present;
    public ByteArrayHolder data;
    public int cachedSize;

    public ProtoBytesMessage() {
        super(0xe);
        data = ByteArrayHolder.EMPTY;
        // Negative means not computed yet. Only computeSize sets this value, so a merge after a
        // computation leaves the old size in place.
        cachedSize = -1;
    }

     @Override
     public int getCachedSize()
    {
        if(cachedSize < 0)
            computeSize();
        return cachedSize;
    }

     @Override
     public BaseMessage mergeFrom(CodedInputReader reader)
    {
        do
        {
            int tag = reader.readTag();
            switch(tag)
            {
            // A zero tag ends the input, and the message is returned as read.
            case 0:
                return this;

            // field 1, length-delimited
            case 10:
            {
                ByteArrayHolder bytes = reader.readBytes();
                present = true;
                data = bytes;
                break;
            }

            default:
                // Unknown fields are skipped. When skipField returns false, parsing stops and the
                // message is returned with whatever was read so far.
                if(reader.skipField(tag))
                    break;
                return this;
            }
        } while(true);
    }

     @Override
     public void writeTo(c_2 out)
    {
        if(present)
        {
            ByteArrayHolder holder = data;
            out.j(1, 2);
            byte source[] = holder.bytes;
            int length = source.length;
            // The bytes are copied into a fresh array before output, so the holder's own array is
            // not the one passed to the writer.
            byte copy[] = new byte[length];
            System.arraycopy(source, 0, copy, 0, length);
            out.n(length);
            out.d(copy);
        }
    }

    @Override
    public int computeSize()
    {
        int size = 0;
        if(present)
        {
            ByteArrayHolder holder = data;
            int tagSize = c_2.l(1) + 0;
            int length = holder.bytes.length;
            // Size is the c_2.l term for field 1, plus the c_2.o term for the length, plus the
            // length itself. An absent field gives 0.
            size = tagSize + (c_2.o(length) + length);
        }
        cachedSize = size;
        return size;
    }


}
