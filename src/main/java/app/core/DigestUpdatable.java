/*
 * Lets an identifier write its identifying data into a MessageDigest, and requires implementors to
 * define equals and hashCode.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An identifier that can feed its identifying data into a {@link MessageDigest}.
 */
public interface DigestUpdatable {
  /**
   * Shared charset for turning identifying strings into bytes before they are digested.
   */
  Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Update the digest with all identifying data.
   *
   * @param md current message digest
   */
  void updateDigest(final MessageDigest md);

  /**
   * MUST be implemented when extending - equality is required
   */
  @Override
  boolean equals(final Object obj);

  /**
   * MUST be implemented when extending - used for hash codes
   */
  @Override
  int hashCode();
}
