/*
 * Protobuf-style message with four optional scalar fields and a repeated string field. readFields
 * decodes tagged input into the fields and sets a has flag for each scalar it sees. writeTo and
 * computeSize emit only flagged scalars plus every tag string, in field order 1 to 5. computeSize
 * stores its byte count in cachedSize, which getCachedSize reuses.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ConfigMessage extends BaseMessage
{

    public boolean enabled;
    public boolean hasCount;
    /**
     * Each has flag marks its field as present; an unflagged field is neither written nor counted,
     * even when its value is nonzero.
     */
    public boolean hasEnabled;
    public boolean hasIndex;
    public boolean hasVisible;
    public int index;
    public int count;
    public List<String> tags;
    public boolean visible;
    /**
     * -1 means not yet computed; only computeSize assigns it, so call computeSize again after
     * changing fields.
     */
    public int cachedSize;

    public ConfigMessage()
    {
        super(14);
        index = 0;
        enabled = false;
        count = 0;
        visible = false;
        // Starts as the shared immutable empty list; readFields swaps in an ArrayList before the
        // first add.
        tags = Collections.EMPTY_LIST;
        cachedSize = -1;
    }

    public final void readFields(CodedInputReader codedinputreader)
    {
        do
        {
            // Tags follow the protobuf rule of field number shifted left by three plus wire type:
            // 8, 16, 24 and 32 are fields 1 to 4 as varints, 42 is field 5 length-delimited, and 0
            // means the input has ended.
            int i = codedinputreader.readTag();
            switch (i)
            {
            case 0: // '\0'
                return;
            case 8: // '\b'
                i = codedinputreader.readInt32();
                hasIndex = true;
                index = i;
                break;

            case 16: // '\020'
                i = codedinputreader.readInt32();
                boolean flag = false;
                boolean flag1 = flag;
                // Any nonzero varint reads as true, so 2 or -1 both set enabled.
                if (i != 0)
                {
                    flag1 = true;
                }
                hasEnabled = true;
                enabled = flag1;
                break;

            case 24: // '\030'
                i = codedinputreader.readInt32();
                hasCount = true;
                count = i;
                break;

            case 32: // ' '
                i = codedinputreader.readInt32();
                boolean flag2 = false;
                boolean flag3 = flag2;
                if (i != 0)
                {
                    flag3 = true;
                }
                hasVisible = true;
                visible = flag3;
                break;

            case 42: // '*'
                String s = codedinputreader.readString();
                // Each occurrence of field 5 appends, so tags keep input order and keep
                // duplicates.
                if (tags.isEmpty())
                {
                    tags = new ArrayList<>();
                }
                tags.add(s);
                break;

            default:
                // Unknown fields are skipped; when skipField returns false, decoding stops and
                // keeps the fields read so far.
                if (!codedinputreader.skipField(i))
                {
                    return;
                }
                break;
            }
        } while (true);
    }

    @Override
    public final int getCachedSize()
    {
        if (cachedSize < 0)
        {
            computeSize();
        }
        return cachedSize;
    }

    @Override
    public final BaseMessage mergeFrom(CodedInputReader codedinputreader)
    {
        readFields(codedinputreader);
        return this;
    }

    @Override
    public final void writeTo(com.google.protobuf.micro.c_2 output)
    {
        if (hasIndex)
        {
            int i = index;
            output.j(1, 0);
            output.n(i);
        }
        if (hasEnabled)
        {
            int j;
            if (enabled)
            {
                j = 1;
            } else
            {
                j = 0;
            }
            output.j(2, 0);
            output.i(j);
        }
        if (hasCount)
        {
            output.a(3, count);
        }
        if (hasVisible)
        {
            int k;
            if (visible)
            {
                k = 1;
            } else
            {
                k = 0;
            }
            output.j(4, 0);
            output.i(k);
        }
        String s;
        for (Iterator iterator = tags.iterator(); iterator.hasNext(); output.b(5, s))
        {
            s = (String)iterator.next();
        }

    }

    @Override
    public final int computeSize()
    {
        int i = 0;
        int j = 0;
        if (hasIndex)
        {
            int k = index;
            int tagSize = com.google.protobuf.micro.c_2.l(1);
            j = 0 + (tagSize + com.google.protobuf.micro.c_2.o(k));
        }
        int l = j;
        if (hasEnabled)
        {
            // A boolean costs its tag plus one value byte.
            l = j + (1 + com.google.protobuf.micro.c_2.l(2));
        }
        j = l;
        if (hasCount)
        {
            j = l + com.google.protobuf.micro.c_2.g(3, count);
        }
        int i1 = j;
        if (hasVisible)
        {
            i1 = j + (1 + com.google.protobuf.micro.c_2.l(4));
        }
        for (Iterator iterator = tags.iterator(); iterator.hasNext();)
        {
            byte[] bytes;
            try
            {
                bytes = ((String)iterator.next()).getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                throw new RuntimeException("UTF-8 not supported.");
            }
            // Each string adds its UTF-8 byte length plus the size of its length prefix; for
            // example "ab" adds 2 plus the prefix size for 2.
            i += com.google.protobuf.micro.c_2.o(bytes.length) + bytes.length;
        }

        // tags.size() adds one byte per string for the field 5 tag, which fits in a single byte.
        return cachedSize = i1 + (i + tags.size());
    }
}
