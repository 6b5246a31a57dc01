/*
 * Implemented by the comments screen, whose list request and vote request each get their own wait,
 * success, server-failure and error callbacks, the vote's set marked Like, so each request clears
 * only its own indicator.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * Callbacks of CommentsPresenter's comment list and vote requests, on the main thread.
 */
public interface CommentsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_List_Comments(Ser_Message response);

    void onServerFailure(Ser_Message response);

    void showWaitLike();

    void removeWaitLike();

    void onFailureLike(String appErrorMessage);

    void submit_vote(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);
}
