/*
 * Holds a run state (active flag, elapsed time, level and mark) and three buffers; reset returns
 * all of them to their starting values.
 */
package app.core;

import java.util.Arrays;

public final class ProcessState {

  public boolean active;

  public long elapsed;

  public double level;

  public long mark;

  public CircularBuffer stateA;

  public RingBuffer stateB;
  public RingBuffer stateC;

  /*
   * 重置
   */
  public void reset(){
    // Any exception, such as a null buffer or items that are not an int[], is passed on to the
    // caller, and every field after the failing step keeps its old value.
    try {
      active = true;
      elapsed = 0;
      level = -1;

      CircularBuffer bufferA = stateA;
      bufferA.head = 0;
      bufferA.size = 0;
      Arrays.fill((int[]) bufferA.array, 0);

      RingBuffer bufferB = stateB;
      bufferB.head = 0;
      bufferB.size = 0;
      Arrays.fill(bufferB.values, 0.0);

      RingBuffer bufferC = stateC;
      bufferC.head = 0;
      bufferC.size = 0;
      Arrays.fill(bufferC.values, 0.0);

      mark = -1;
    } catch(Exception e){
      throw e;
    }
  }

}
