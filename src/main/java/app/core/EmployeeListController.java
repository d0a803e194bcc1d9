package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.List;

/**
 * 员工列表控制器接口
 *
 * <p>功能描述：定义员工列表管理的操作接口
 */
public interface EmployeeListController {
    /** 
     * 清空所有数据
     */
    void clearAll();

    /** 
     * 获取项目数量
     * 
     * @return 项目总数
     */
    int getCount();

    /**
     * 重置控制器状态
     */
    void reset();

    /**
     * 加载成员列表
     * 
     * @param members 成员列表
     * @param reset 是否重置
     */
    void loadMembers(List<ContactRow> members, boolean reset);

    /**
     * 设置显示模式
     * 
     * @param mode 显示模式
     */
    void setMode(int mode);

    /** 
     * 检查是否包含指定ID
     * 
     * @param memberId 成员ID
     * @return 是否包含
     */
    boolean containsId(String memberId);

    /**
     * 检查是否包含指定姓名
     * 
     * @param name 成员姓名
     * @return 是否包含
     */
    boolean containsName(String name);

    /**
     * 检查成员是否存在
     * 
     * @param employee 成员对象
     * @return 是否存在
     */
    boolean hasEmployee(RXEmployee employee);

    /**
     * 检查电话号码是否已被使用
     * 
     * @param number 电话号码
     * @return 是否已被使用
     */
    boolean isNumberUsed(String number);

    /**
     * 检查姓名是否已被使用
     * 
     * @param name 成员姓名
     * @return 是否已被使用
     */
    boolean isNameUsed(String name);

    /** 
     * 检查是否为空
     * 
     * @return 是否为空
     */
    boolean isEmpty();

    /** 
     * 检查是否已选中
     * 
     * @return 是否已选中
     */
    boolean isChecked();

    /**
     * 检查是否全选
     * 
     * @return 是否全选
     */
    boolean isSelectAll();

    /**
     * 检查部门是否存在
     * 
     * @param department 部门对象
     * @return 是否存在
     */
    boolean hasDepartment(RXDepartment department);

    /**
     * 添加部门
     * 
     * @param department 部门对象
     */
    void addDepartment(RXDepartment department);

    /** 
     * 刷新列表
     */
    void refresh();
}
