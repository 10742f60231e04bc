// Stand-in for the myTarget SDK's com.my.target.r2_2 (obfuscated, not served): one kind of ad load result.
package com.my.target;

public class r2_2 extends q2_2 {
}
