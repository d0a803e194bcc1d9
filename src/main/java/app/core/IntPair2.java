/*
 * Immutable pair of ints compared by value, so it can key hash maps and sets; equals and hashCode
 * both use only first and second.
 */
package app.core;

public class IntPair2
{
    public final int first;
    public final int second;

    public IntPair2(int i, int j)
    {
        first = i;
        second = j;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof IntPair2))
        {
            return false;
        } else
        {
            IntPair2 other = (IntPair2)obj;
            return first == other.first && second == other.second;
        }
    }

    @Override
    public final int hashCode()
    {
        // XOR makes swapped pairs collide: (1,2) and (2,1) both hash to 3.
        return first ^ second;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        return MiscUtils.appendIntAndChar(stringbuilder.append(first).append("("), second, ')');
    }
}
