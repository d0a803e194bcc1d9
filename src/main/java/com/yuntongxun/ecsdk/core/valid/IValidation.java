/*
 * A check of the arguments of a live chat-room request before it goes to the engine. check throws
 * a ValidationException that says what is wrong and whether the request must stop.
 */
package com.yuntongxun.ecsdk.core.valid;

import com.yuntongxun.ecsdk.core.ValidationException;

public interface IValidation {

    void check() throws ValidationException;
}
