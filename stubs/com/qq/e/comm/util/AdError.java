package com.qq.e.comm.util;

// Plain stand-in for the ad SDK's error; the SDK is not served here.
public class AdError {
}
