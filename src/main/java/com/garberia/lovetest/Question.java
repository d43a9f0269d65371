/*
 * Holds one quiz question for a pair of players: the two names, the question text, three answer
 * options and a note for each option. It can travel inside an Intent as a Parcelable. Writing and
 * reading must keep one order, six strings then three ints, because a Parcel stores values without
 * their names.
 */
package com.garberia.lovetest;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    private String name;
    private String friendName;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    /**
     * Each note belongs to the option with the same number, and the quiz test adds the note of the
     * chosen option into the score.
     */
    private int note1;
    private int note2;
    private int note3;

    public Question(String name, String friendName, String question, String option1, String option2, String option3,
                    int note1, int note2, int note3) {
        this.name = name;
        this.friendName = friendName;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.note1 = note1;
        this.note2 = note2;
        this.note3 = note3;
    }

    protected Question(Parcel in) {
        // Java evaluates the arguments left to right, so the reads run in the same order that
        // writeToParcel wrote the fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt(), in.readInt());
    }

    /**
     * Android rebuilds Question objects through this static field, for example one read from
     * Intent extras.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(friendName);
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeInt(note1);
        dest.writeInt(note2);
        dest.writeInt(note3);
    }

    public String getFriendName() {
        return friendName;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public int getNote1() {
        return note1;
    }

    public int getNote2() {
        return note2;
    }

    public int getNote3() {
        return note3;
    }
}
