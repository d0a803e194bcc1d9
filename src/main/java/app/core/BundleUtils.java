/*
 * Writes a value into a Bundle under a key, choosing the put method by the class object passed in,
 * while holding the bundle's monitor.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;

import java.io.Serializable;

public final class BundleUtils
{
	public static void putNumber(Bundle bundle, String key, final Number num, final Class type)
	{
		// Does nothing unless AppUtils2.allNonNull accepts both the bundle and the value.
		if(!AppUtils2.allNonNull(bundle, num))
			return;
		
		synchronized(bundle)
		{
			// Classes are compared by identity, so a subclass such as ArrayList does not match
			// Serializable.class and ends in the IllegalArgumentException.
			if( type == Boolean.class )
				bundle.putBoolean(key, (Boolean)(Object)num);
			else if( type == Byte.class )
				bundle.putByte(key, (Byte)num);
			else if( type == Short.class )
				bundle.putShort(key, (Short)num);
			else if( type == Character.class )
				bundle.putChar(key, (Character)(Object)num);
			else if( type == Integer.class )
				bundle.putInt(key, (Integer)num);
			else if( type == Long.class )
				bundle.putLong(key, (Long)num);
			else if( type == Float.class )
				bundle.putFloat(key, (Float)num);
			else if( type == Double.class )
				bundle.putDouble(key, (Double)num);
			else if( type == String.class )
				bundle.putString(key, (String)(Object)num);
			else if( type == CharSequence.class )
				bundle.putCharSequence(key, (CharSequence)num);
			else if( type == Serializable.class )
				bundle.putSerializable(key, (Serializable)num);
			else if( type == Parcelable.class )
				bundle.putParcelable(key, (Parcelable)num);
			else if( type == PersistableBundle.class )
			{
				PersistableBundle pb = (PersistableBundle)(Object)num;
				// Copies every entry of the PersistableBundle into the bundle; the key is not
				// used.
				bundle.putAll(pb);
			} else
				throw new IllegalArgumentException("cannot support class " + type.getName());
		}
	}
}
