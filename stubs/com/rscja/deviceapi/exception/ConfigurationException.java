// Stand-in for the UHF reader SDK's exception (the reader is a device; its SDK is not served).
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {
}
