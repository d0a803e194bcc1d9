/*
 * Supplies a list of androidx.camera.core.impl.f objects on request.
 */
package app.core;

import java.util.List;

public interface UseCaseProvider {

    List<androidx.camera.core.impl.f> getUseCases();
}
