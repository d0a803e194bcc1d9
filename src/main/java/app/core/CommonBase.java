/*
 * A concrete subclass of BaseModel that declares no members of its own.
 */
package app.core;

public class CommonBase extends BaseModel {
    //空的base 都在父类中
}
