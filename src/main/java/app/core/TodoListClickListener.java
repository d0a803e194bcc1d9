package app.core;

import android.os.Bundle;
import android.view.View;

public final class TodoListClickListener implements View.OnClickListener {
    final ToDoListFragment owner;

    public TodoListClickListener(ToDoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        ToDoListFragment fragment = this.owner;
        ToDoListDialogFragment dialogFragment = new ToDoListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        dialogFragment.setArguments(bundle);
        // The dialog that gets shown is whatever the fragment holds after this store, which is the
        // one just built.
        ToDoListFragment.setMsgDialog(fragment, dialogFragment);
        ToDoListFragment.getMsgDialog(this.owner).show(this.owner.getFragmentManager(), "ToDoListMsgDialogFragment");
        this.owner.setSelectedType(2);
    }
}
