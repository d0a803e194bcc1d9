/*
 * Declares no members of its own, so implementers take on only the contract of BRVAH's section
 * entity (a multi-item entity that tells whether it is a section header).
 */
package app.core;

public interface ResourceLoader extends com.chad.library.adapter.base.entity.SectionEntity {
}
