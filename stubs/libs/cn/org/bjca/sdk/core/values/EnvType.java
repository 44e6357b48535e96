// A stand-in for the BJCA signing SDK (cn.org.bjca.sdk), written for this project: the signing
// service it talks to can't run here. The environment the app selects; the stand-in records it and
// reports signatures to the back-end replacement whatever it is.
package cn.org.bjca.sdk.core.values;

public enum EnvType {
    PUBLIC
}
