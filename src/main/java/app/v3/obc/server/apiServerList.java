/*
 * Builds every endpoint URL by appending a fixed path to the base address read from a new Server.
 */
package app.v3.obc.server;

/**
 * The backend's endpoints, each a path under Server.apiServer.
 */
public class apiServerList {
    /**
     * Fields initialise in declaration order, so apiServer is set before the URLs below use it;
     * each new instance reads the system property again.
     */
    private final String apiServer = new Server().apiServer;

    public final String loginApi = apiServer + "/api/login";
    public final String signUpApi = apiServer + "/api/signup";
    public final String logoutApi = apiServer + "/api/logout";
    public final String refresh_profile = apiServer + "/api/refresh_profile";
    public final String memberStartTicket = apiServer + "/api/ticket/start";
    public final String memberTicketStatus = apiServer + "/api/ticket/status";
    public final String agreeEULA = apiServer + "/api/eula/agree";
    public final String updateMemberPasswordApi = apiServer + "/api/member/password";
    public final String subPlans = apiServer + "/api/plans";
    public final String subcribePlan = apiServer + "/api/plans/subscribe";
    public final String predictionDBListApi = apiServer + "/api/predict/db_list";
    public final String f1PredictionApi = apiServer + "/api/predict/f1";
}
