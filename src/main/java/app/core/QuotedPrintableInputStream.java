/*
 * Decodes bytes in two modes, fixed by which constructor is used. Mode 1 turns '_' into a space
 * and '=' plus the next two bytes into one byte through JavaMail's ASCIIUtility.parseInt (base
 * 16). Mode 0 passes every byte through unchanged. In mode 1, the array read and skip both loop
 * over the single-byte read, so every byte they return is decoded. readLine always reads raw bytes
 * from the wrapped stream and shares the buf field with the decoder. That field makes instances
 * stateful, so one stream must not be used from several threads.
 */
package app.core;

import com.sun.mail.util.DecodingException;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/*
 * Quoted-Printable InputStream.
 *
 * This class is not thread safe.
 *
 */

public final class QuotedPrintableInputStream extends FilterInputStream {
    
    // Fields initialized by constructor
    public final int mode; 		// decoding mode
    
    // Constructor for 0 mode
    public QuotedPrintableInputStream(InputStream in) {
	super(in);
	// Mode 0 has no buffer until readLine allocates one, and every read method delegates straight
	// to the wrapped stream.
	mode = 0;
    }

    // Constructor for 1 mode
    public QuotedPrintableInputStream(ByteArrayInputStream in) {
	// The two-byte pushback capacity covers readLine, which may unread a CR and the byte after it.
	super(new PushbackInputStream(in, 2));
	mode = 1;
	// Holds the two characters that follow '=' in mode 1. readLine may later replace it with a
	// larger array.
	buf = new byte[2];
    }
    
    // Raw Data Read Buffer used by both modes
    public byte[] buf = null;
    
    /*
     * Read the next decoded byte from this input stream. The byte
     * is returned as an <code>int</code> in the range 0 to 255.
     * If no byte is available because the end of the stream
     * has been reached, the value -1 is returned.
     * This method blocks until input data is available, the end of
     * the stream is detected, or an exception is thrown.
     *
     * @return     next byte of data, or -1 if the end of the
     *             stream is reached.
     * @exception  IOException  if an I/O error occurs.
     */

    @Override
    public int read() throws IOException {
	int c;

	// Any mode other than 1 falls through to the plain pass-through in default.
	switch (mode) {
	default:
	    return in.read();
	case 1:
	    // At end of stream, -1 skips both branches and is returned unchanged.
	    c = in.read();
	    // Get the next byte from the underlying InputStream
	    if (c == '_') {  // Return space for '_'
		c = ' ';
	    } else if (c == '=') {
		// Quoted encoded, so decode next two bytes from stream
		// which should be hex characters.
		buf[0] = (byte) in.read();
		buf[1] = (byte) in.read();
		// If the stream ends right after '=', each (byte) cast stores 0xFF. parseHex still
		// receives both slots.
		try {
		    c = com.sun.mail.util.ASCIIUtility.parseInt(buf, 0, 2, 16);
		} catch (NumberFormatException nex) {
		    // A malformed pair surfaces to the caller as an IOException instead of a runtime
		    // exception.
		    throw new DecodingException(
		 "QDecoder: Error in QP stream " + nex.getMessage());
		}
	    }
	}

	return c;
    }

    /*
     * Reads up to <code>len</code> decoded bytes of data from this input stream
     * into an array of bytes. This method blocks until some input is available.
     *
     * @param      buf      the buffer into which the data is read.
     * @param      off      the start offset of the data.
     * @param      len      the maximum number of bytes read.
     * @return     the total number of bytes read into the buffer, or
     *             <code>-1</code> if there is no more data because the end of
     *             the stream has been reached.
     * @exception  IOException  if an I/O error occurs.
     */

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {

	// Mode 1 does not use super.read, because bulk-copying the wrapped stream would return '_' and
	// '=' escapes undecoded.
	switch (mode) {
	default:
	    return super.read(buf, off, len);
	case 1:
	    int i, c;

	    // Read the specified number of bytes, or until EOF.

	    for (i = 0; i < len; i++) {
		// Worked example with len 5 over "a_b": the loop stores 'a', ' ', 'b', then hits -1 at i=3
		// and returns 3. The next call hits -1 at i=0 and returns -1.
		if ((c = this.read()) == -1) {
		    if (i == 0)
			i = -1; // return -1 on EOF, else return 
			    // number of bytes read.
		    break;
		}
		// Here buf is the parameter, which shadows the field used by the decoder.
		buf[off+i] = (byte)c;
	    }

	    // When len is 0 the loop never runs, so 0 is returned.
	    return i;
	}
    }

    /*
     * Read the next decoded line from this input stream.
     * @exception  IOException  if an I/O error occurs.
     */
    public String readLine() throws IOException {
	// Reads straight from in rather than through read(), so '_' and '=' are never decoded here.
	// Mode 0 starts with a 128-byte buffer; mode 1 starts from its 2-byte buf and grows it.
	byte[] lineBuf = buf;
	if (lineBuf == null)
	    buf = lineBuf = new byte[128];
	int size = lineBuf.length;
	int i = 0;

	int c1; 
	// loop invariant:
	// lineBuf has size elements; indices from 0 thru i-1 have data
	while ((c1 = in.read()) != -1) {
	    if (c1 == '\n')
	    	break;
	    else if (c1 == '\r') {
	    	boolean twoCRs = false;
	    	// This mark/reset path is only taken when the wrapped stream supports mark. The
	    	// PushbackInputStream used in mode 1 does not, so mode 1 always falls to the unread
	    	// branch.
	    	if (in.markSupported())
		    in.mark(2);	// mark MUST be at least 2
	    	int c2 = in.read();
	    	boolean seenCR = false;
	    	// A second CR is consumed provisionally. It counts as part of the terminator only if
	    	// an LF follows.
	    	if (c2 == '\r') {
	    	    seenCR = true;	// remember we saw one, already had one
	    	    c2 = in.read();
	    	}
	    	if (c2 == '\n') {
		    break;
	        } else {
		    // we read the next char after a single or double CR
		    // and it wasn't an LF or CR, so pushback is MANDATORY
		    // mark will be reset, pushbacks already updated
		    // (Or, if mark is not supported, use the Pushback stream.)
		    if (in.markSupported())
		    	in.reset();
		    else {
		    	// need a pushback stream
		    	if (!(in instanceof PushbackInputStream))
			    in = new PushbackInputStream(in, 2);
		    	// push back the 2nd read char, maybe 1st also
		    	if (c2 != -1)
		            ((PushbackInputStream)in).unread(c2);
		    	// Pushback is last-in, first-out, so '\r' is unread after c2 to be read first. For
		    	// "\r\rX" the line ends and the next reads give '\r' then 'X'.
		    	if (seenCR)
		            ((PushbackInputStream)in).unread('\r');
		    }
		    // A lone CR, or CR CR not followed by LF, still ends the current line.
		    break;
		}
	    }
	    // size counts the free slots left. Worked example: when 128 bytes are full the buffer
	    // doubles to 256, and size becomes 256-128-1=127, the minus one being the slot about to be
	    // filled. Past 1 MiB the buffer grows by 1 MiB instead of doubling.
	    if (--size < 0) {
	        // lineBuf is too small
		if (lineBuf.length < 1024*1024)
	            lineBuf = new byte[lineBuf.length * 2];
		else
	            lineBuf = new byte[lineBuf.length + (1024*1024)];
	        size = lineBuf.length - i - 1;
		// The field buf still refers to the old lineBuf at this point, so copying from it keeps
		// the first i bytes.
		System.arraycopy(buf, 0, lineBuf, 0, i);
		buf = lineBuf;
	    }
	    lineBuf[i++] = (byte)c1;
	}
	// Returns null only at end of stream with nothing read. An empty line yields an empty string.
	if (c1 == -1 && i == 0)
	    return null;

	// each byte becomes one char with a zero high byte
	return new String(lineBuf, 0, 0, i);
    }

    /**
     * Returns the number of characters available for reading from this input 
     * stream. 
     * 
     * @return the number of characters availble for reading.
     */
    @Override
    public int available() throws IOException {
	switch (mode) {
	default:
	    return super.available();
	case 1:
	    // The count is of raw bytes, so an escape such as "=" plus two hex digits counts as 3
	    // although it decodes to 1.
	    return in.available();
	}
    }


    /**
     * Returns <code>false</code> to indicate that mark/reset
     * are not supported.
     * @see						   java.io.InputStream#mark
     * @see						   java.io.InputStream#reset
     */
    @Override
    public boolean markSupported() {
	switch (mode) {
	default:
	    return super.markSupported();
	case 1:
	    return false; // We do not support mark/reset in mode 1
	}
    }


    /**
     * Skips n characters.
     * @exception				IOException If an I/O error has occurred.
     * @see						java.io.InputStream#mark
     * @see						java.io.InputStream#reset
     */
    @Override
    public long skip(long n) throws IOException {

	switch (mode) {
	default:
	    return super.skip(n);
	case 1:
	    long skipped = 0;
	    // Skipping goes through read() one byte at a time, so n counts decoded bytes. The loop
	    // stops early at end of stream, and a zero or negative n returns 0.
	    while ((n-- > 0) && (this.read() >= 0))
		skipped++;
	    return skipped;
	}
    }

}
