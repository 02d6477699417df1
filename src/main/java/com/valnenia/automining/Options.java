/*
 * Mutable settings read through Lombok getters and setters; the defaults draw a Square of range 1
 * with simple mode off.
 */
package com.valnenia.automining;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Options {
    private boolean renderTarget = true;
    private boolean simple_mode = false;
    private double miningRange = 1;
    private Shape shape = Shape.Square;

    public enum Shape {
        Square, Cross, Hline, Vline, Circle
    }
}
