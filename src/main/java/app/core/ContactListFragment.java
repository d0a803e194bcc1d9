/*
 * List fragment for contact rows without a presenter: the BaseListFragment2 list (empty text,
 * progress, scroll callbacks) whose row taps arrive as onEmployeeSelected with the tapped
 * position. SearchContactFragment builds on it.
 */
package app.core;

public abstract class ContactListFragment extends BaseListFragment2 {

    /** Called with the position of the tapped row of the list. */
    public abstract void onEmployeeSelected(int position);

    @Override
    public final void onListItemClick(int position) {
        onEmployeeSelected(position);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
