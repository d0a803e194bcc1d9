/*
 * Tree node holding an ordered list of child nodes. Length and text are defined only when there is
 * exactly one child, and both are taken from that child. Equality and hash code follow the child
 * list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeNode extends TreeNode implements Iterable<TreeNode> {
	public final ArrayList<TreeNode> children = new ArrayList<>();

	@Override
	public final int getLength() {
		// Zero children or more than one throws IllegalStateException.
		if (this.children.size() == 1) {
			return ((TreeNode)this.children.get(0)).getLength();
		} else {
			throw new IllegalStateException();
		}
	}

	@Override
	public final String getText() {
		if (this.children.size() == 1) {
			return ((TreeNode)this.children.get(0)).getText();
		} else {
			throw new IllegalStateException();
		}
	}

	public final void addChild(TreeNode node) {
		TreeNode child;
		// A null child is stored as TreeNodes.EMPTY, so the list never holds null.
		if (node == null) {
			child = TreeNodes.EMPTY;
		} else {
			child = node;
		}

		this.children.add(child);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if (other != this) {
			// Two composites are equal when their child lists match element by element and in
			// order.
			if (!(other instanceof CompositeNode) || !((CompositeNode)other).children.equals(this.children)) {
				equal = false;
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		return this.children.hashCode();
	}

	@Override
	public final Iterator<TreeNode> iterator() {
		ArrayList<TreeNode> code=this.children;
		return code.iterator();
	}
}
