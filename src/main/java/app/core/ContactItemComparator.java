/*
 * Orders the rows of the @-mention picker by index letter, A-Z first and "#" last, the way
 * PinyinComparator orders member lists.
 */
package app.core;

public class ContactItemComparator extends PinyinComparator {
}
