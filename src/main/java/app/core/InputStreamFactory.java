/*
 * File opener that gives a loader a FileInputStream for a file and later closes it. open throws
 * FileNotFoundException when the file cannot be opened, and close casts its argument back to
 * InputStream.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamFactory implements FileLoader.FileOpener {
  @Override
  public final Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public final Object open(File file) throws FileNotFoundException {
    return new FileInputStream(file);
  }

  @Override
  public final void close(Object object) throws IOException {
    ((InputStream) object).close();
  }
}
