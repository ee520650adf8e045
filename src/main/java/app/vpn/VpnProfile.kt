package app.vpn

class VpnProfile(val mName: String) {
    var mUsername = ""
    var mPassword = ""
}
