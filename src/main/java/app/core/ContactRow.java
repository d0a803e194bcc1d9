/*
 * One row of the organisation chart as the chart screens list it: a department (type 0) or an
 * employee (type 1), with the id of the department that holds it.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

/**
 * The kind reads and writes as type, item type or view type, and the holding department's id as
 * parent id or id: one value each, under the names the chart code uses.
 */
public class ContactRow {

    public static final int TYPE_DEPARTMENT = 0;
    public static final int TYPE_EMPLOYEE = 1;

    private RXDepartment department;
    private RXEmployee employee;
    private int type = TYPE_EMPLOYEE;
    private int parentId;

    public RXDepartment getDepartment() {
        return department;
    }

    public void setDepartment(RXDepartment department) {
        this.department = department;
    }

    public RXEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(RXEmployee employee) {
        this.employee = employee;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return type;
    }

    public boolean isDepartment() {
        return type == TYPE_DEPARTMENT;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setId(int parentId) {
        this.parentId = parentId;
    }

    public void setId(Integer parentId) {
        this.parentId = parentId == null ? 0 : parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId == null ? 0 : parentId;
    }

    /**
     * Fills the row from the current cursor row of a chart query: an employee row (RXEMPLOYEE
     * columns) when employeeRow is true, otherwise a department row (RXDEPARTMENT columns). The
     * other kind is cleared, so a recycled row never shows both.
     */
    public void loadFromCursor(android.database.Cursor cursor, boolean employeeRow) {
        if (employeeRow) {
            RXEmployee rxEmployee = new RXEmployee();
            rxEmployee.readFromCursorAt(cursor, 0);
            this.employee = rxEmployee;
            this.department = null;
            this.type = TYPE_EMPLOYEE;
        } else {
            RXDepartment rxDepartment = new RXDepartment();
            rxDepartment.fillFromCursor(cursor);
            this.department = rxDepartment;
            this.employee = null;
            this.type = TYPE_DEPARTMENT;
        }
    }
}
