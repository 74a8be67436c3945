/*
 * Value type used by the FFT: each operation returns a new Complex and leaves both operands
 * unchanged. abs uses hypot, which does not overflow when squaring large parts.
 */
package com.veltetec.xj.data.utils.fft;

/**
 * An immutable complex number.
 */
public class Complex {
    private final double re;
    private final double im;

    public Complex(double real, double imag) {
        re = real;
        im = imag;
    }

    public double abs() {
        return Math.hypot(re, im);
    }

    public Complex plus(Complex b) {
        return new Complex(re + b.re, im + b.im);
    }

    public Complex minus(Complex b) {
        return new Complex(re - b.re, im - b.im);
    }

    public Complex times(Complex b) {
        // (a+bi)(c+di) = (ac−bd) + (ad+bc)i.
        return new Complex(re * b.re - im * b.im, re * b.im + im * b.re);
    }
}
