/*
 * Part of the stand-in backend (see ApiServer): what members do with the bosses' tasks (the
 * "question" of each seeded boss): tasks accepted, answers, comments on answers and votes.
 */
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tasks {

    public static class Answer {
        public final String qlid;
        public final String qid;
        public final Store.Member member;
        public final String option;
        public final String content;
        public final List<String> imgs;
        public final long time = System.currentTimeMillis();
        /** Ids of the members who gave it 高见. */
        public final Set<String> voters = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        Answer(String qlid, String qid, Store.Member member, String option, String content, List<String> imgs) {
            this.qlid = qlid;
            this.qid = qid;
            this.member = member;
            this.option = option;
            this.content = content;
            this.imgs = imgs;
        }
    }

    public static class Comment {
        public final String qlcid;
        public final Store.Member member;
        public final String content;
        /** qlcid of the comment this one replies to, or null. */
        public final String replyTo;
        public final long time = System.currentTimeMillis();
        public final Set<String> voters = new LinkedHashSet<>();

        Comment(String qlcid, Store.Member member, String content, String replyTo) {
            this.qlcid = qlcid;
            this.member = member;
            this.content = content;
            this.replyTo = replyTo;
        }
    }

    /** Ids of the members who accepted each task, by qid. */
    public final Map<String, Set<String>> accepted = new HashMap<>();
    public final List<Answer> answers = new ArrayList<>();
    private int lastId = 500;

    public synchronized Answer answer(String qid, Store.Member member, String option, String content, List<String> imgs) {
        Answer answer = new Answer(String.valueOf(++lastId), qid, member, option, content, imgs);
        answers.add(answer);
        return answer;
    }

    public synchronized Comment comment(Answer answer, Store.Member member, String content, String replyTo) {
        Comment comment = new Comment(String.valueOf(++lastId), member, content, replyTo);
        answer.comments.add(comment);
        return comment;
    }

    public synchronized Answer answer(String qlid) {
        for (Answer answer : answers) {
            if (answer.qlid.equals(qlid)) {
                return answer;
            }
        }
        throw new ApiError(1006);
    }

    /** The comment with the id, on any answer: 1006 when none. */
    public synchronized Comment comment(String qlcid) {
        for (Answer answer : answers) {
            for (Comment comment : answer.comments) {
                if (comment.qlcid.equals(qlcid)) {
                    return comment;
                }
            }
        }
        throw new ApiError(1006);
    }

    public synchronized List<Answer> answersTo(String qid) {
        List<Answer> found = new ArrayList<>();
        for (Answer answer : answers) {
            if (answer.qid.equals(qid)) {
                found.add(answer);
            }
        }
        return found;
    }

    /** The member's answers, oldest first. */
    public synchronized List<Answer> answersBy(Store.Member member) {
        List<Answer> found = new ArrayList<>();
        for (Answer answer : answers) {
            if (answer.member == member) {
                found.add(answer);
            }
        }
        return found;
    }

    /** The member's answer to the task, or null. */
    public synchronized Answer answerOf(String qid, Store.Member member) {
        for (Answer answer : answersTo(qid)) {
            if (answer.member == member) {
                return answer;
            }
        }
        return null;
    }

    public synchronized Set<String> acceptedBy(String qid) {
        return accepted.computeIfAbsent(qid, id -> new LinkedHashSet<>());
    }
}
