/*
 * Holds a ClientHost, an int client id and a b_2 value in final fields set once by the
 * constructor.
 */
package ads.client;

public final class PendingRequest {
	
	public final ClientHost host;
	public final int clientId;
	public final com.google.android.gms.common.api.b_2<?> apiInfo;

	public PendingRequest(ClientHost host, int clientId, com.google.android.gms.common.api.b_2<?> apiInfo) {
		this.host = host;
		this.clientId = clientId;
		this.apiInfo = apiInfo;
	}
}
