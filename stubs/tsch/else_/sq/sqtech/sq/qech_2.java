// Stand-in for SmartRefreshLayout's refresh-header interface under the obfuscated name the code uses.
package tsch.else_.sq.sqtech.sq;

public interface qech_2 {
}
