// Stand-in for the myTarget SDK's com.my.target.q2_2 (obfuscated, not served): the base of the ad load results.
package com.my.target;

public class q2_2 {
}
