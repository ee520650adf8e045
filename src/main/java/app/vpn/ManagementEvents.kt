package app.vpn

interface ManagementEvents {
    interface CredentialsListener {
        fun onCredentialsRequested(profile: VpnProfile, creds: CredentialsCallback)
    }

    interface StatusListener {
        fun onStatusCode(retry: Int)
        fun onVpnStopped()
    }

    /** Hands the entered credentials to the tunnel that asked for them. */
    interface CredentialsCallback {
        fun onCredentials(username: String, password: String)
    }
}
