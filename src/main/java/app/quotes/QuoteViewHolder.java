/*
 * Handles a tap on one row of the list this holder belongs to. The tapped adapter position is
 * stored in the static QuotesDialogFragment.selectedPosition, and that same position (0 to 29)
 * then picks the list of quote strings written to the quotes field of the adapter's dialog.
 * Positions 0, 22 and 25 get their list from Preconditions. Every other handled position builds a
 * fresh ArrayList from string literals on each tap. After the switch, the dialog's list_bottom
 * gets a new QuoteListAdapter and the holder's own adapter is notified, so the quotes must be
 * assigned before those two calls.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import app.photo.task.Preconditions;
import lists.ListUtils;
import util.PathUtils;

import java.util.ArrayList;

/**
 * A ViewHolder is created once and then reused for whichever row it is bound to. The holder
 * implements OnClickListener, but the object attached to the quote text is a ClickDispatcher built
 * from the holder, not the holder itself.
 */
public final class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * This is the adapter that owns the row. onClick writes the chosen quotes through its dialog
     * field and later calls notifyDataSetChanged on it, so neither the adapter nor adapter.dialog
     * may be null when a tap arrives.
     */
    public final QuoteListAdapter adapter;
    /**
     * This text view is the only view the constructor gives a click listener to. Taps on other
     * parts of the card set no listener from this class.
     */
    public final TextView quoteView;
    /**
     * The card container of the row. This class looks it up and exposes it but does nothing else
     * with it.
     */
    public final ConstraintLayout cardLayout;

    /**
     * The view must be inflated from a layout that contains both item_quote and card_quote.
     * findViewById returns null for an id it cannot find, and a null quoteView would make the
     * setOnClickListener call in this constructor throw a NullPointerException.
     */
    public QuoteViewHolder(QuoteListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The lookup searches only this row's view tree, so each holder gets its own text view
        // even though every row uses the same id.
        this.quoteView = view.findViewById(R.id.item_quote);
        this.cardLayout = view.findViewById(R.id.card_quote);
        // The dispatcher is built from this holder and the value 25, exactly as written. It is
        // attached only once, when the holder is constructed, so a recycled holder keeps the same
        // dispatcher for every later row it is bound to.
        this.quoteView.setOnClickListener(new ClickDispatcher(this, 25));
    }

    /**
     * Like any Android click callback, this runs on the main thread. It does the whole selection
     * in a single pass: record the position, replace the dialog's quote list, give list_bottom a
     * new adapter, then refresh this adapter.
     */
    @Override
    public void onClick(View view) {
        // The static field is written before the switch, so it changes even when no case matches,
        // and it is shared by every holder. getAdapterPosition returns RecyclerView.NO_POSITION
        // (-1) when the holder has no current position, for example after notifyDataSetChanged and
        // before the next layout. In that case selectedPosition becomes -1 and the switch leaves
        // dialog.quotes unchanged.
        QuotesDialogFragment.selectedPosition = getAdapterPosition();
        // Each position picks a quote category; the dialog's list is then rebuilt.
        switch (getAdapterPosition()) {
            // Position 0 is not built inline: it takes whatever
            // Preconditions.firstCategoryQuotes() returns.
            case 0: {
                // No copy is made here, so dialog.quotes refers to the very object that call
                // returns. Any later change made through dialog.quotes reaches that object too.
                adapter.dialog.quotes = Preconditions.firstCategoryQuotes();
                break;
            }
            case 1: {
                // Each inline case has the same shape. arrayListOf seeds a raw ArrayList with five
                // literals, each ListUtils.addAll call passes four more, and list.add appends the
                // rest. Position 1 writes 20 literals: 5 + 4 + 4 + 4 + 3. Because the ArrayList is
                // raw, the compiler does not check element types, and the list is new on every
                // tap.
                ArrayList list = PathUtils.arrayListOf("Try not to become a man of success but a man of value …","Never tell me the sky is the limit when there are footprints on the moon…","To be fully alive, fully human, and completely awake is to be continually thrown out of the nest…","Your success and happiness lie in you…","Even if I knew that tomorrow the world would go to pieces, I would still plant my apple tree…");
                ListUtils.addAll(list, "The best way to predict the future is to create it …","Inspiration and genius, one and the same…","After a storm, comes a calm…","Always be a first rate version of yourself, instead of a second rate version of somebody else…");
                ListUtils.addAll(list, "If the facts don’t fit the theory, change the fact …","In a gentle way, you can shake the world…","No winter lasts forever, and no spring skips its turn…","The best and most beautiful things in the world can not be seen or even touched. They must be felt with the heart…");
                ListUtils.addAll(list, "The only journey is the journey within…","A light heart lives long …","I have looked into your eyes with my eyes. I have put my heart near your heart…","With the new day comes new strength and new thoughts…");
                // ArrayList.add appends at the end. These three literals therefore follow
                // everything passed by the calls above, in the order they are written, and the
                // last of them becomes index 19 if all 20 entries are present.
                list.add("Things turn out best for people who make the best of the way things turn out …");
                list.add("It is never too late to be what you might have been…");
                list.add("Everyday is a gift, which is why they call it the present…");
                // This is a plain field write with no side effect of its own. The change becomes
                // visible to the views through the adapter work that follows the switch, not at
                // this line.
                adapter.dialog.quotes = list;
                // Each case ends with break. Without it Java would fall through into the next
                // case, and that case's list would overwrite the one just stored, so every tap
                // would end with the last case's quotes.
                break;
            }
            case 2: {
                // Position 2 also writes 20 literals (5 + 4 + 4 + 4 + 3). Most of them are about
                // persistence and motivation. The ArrayList built here is separate from the one
                // built for position 1, so switching between the two never changes the other's
                // contents.
                ArrayList list = PathUtils.arrayListOf("Don’t let people tell you your ideas are stupid. If you’re really passionate about something, find a way to build it…","The drops of rain make a hole in the stone, not by violence, but by oft falling…","When the best things are not possible, the best may be made of those that are…","I do it because I can, I can because I want to, I want to because you said I couldn’t!…","Experience is the child of thought, and thought is the child of action…");
                ListUtils.addAll(list, "You don’t learn to walk by following rules. You learn by doing and falling over…","If you lose today, win tomorrow. In this never ending spirit of challenge is the heart of a victor…","A creative man is motivated by the desire to achieve, not by the desire to beat others…","The greatest pleasure in life is doing what people say you can’t do…");
                ListUtils.addAll(list, "Obstacles are those frightful things you see when you take your eyes off your goals…","Motivation is what gets you started. Habit is what keeps you going…","It doesn’t matter how slowly you go so long as you do not stop…","Hold yourself responsible for a higher standard than anybody else expects of you, never excuse yourself…");
                ListUtils.addAll(list, "There is no one giant step that does it. It’s a lot of little steps …","Knowing is not enough..We must apply. Willing is not enough..We must do…","As soon as you truly commit to making something happen, the “how” will reveal itself…","If all people in the world thought, the moon was not achievable those days, there wouldn’t be any mission to Mars these days…");
                list.add("Believe you can and you are halfway there…");
                list.add("Be miserable. Or motivate yourself. Whatever has to be done, it’s always your choice…");
                list.add("Constant dripping hollows out a stone…");
                // The reference stored here replaces any list a previous tap left on the dialog.
                // That old list is no longer reachable through this field once this line runs.
                adapter.dialog.quotes = list;
                break;
            }
            case 3: {
                // Position 3 writes 19 literals (5 + 4 + 4 + 4 + 2), most of them about life. With
                // 19 entries the valid indices run from 0 to 18, and the second list.add below
                // holds index 18.
                ArrayList list = PathUtils.arrayListOf("Life is too short to be living somebody else’s dream …", "Life is a shipwreck but we must not forget to sing in the lifeboats…","Life is either a daring adventure or nothing…","The big secret in life is that there is no big secret. Whatever your goal, you can get there if you are willing to work…", "In three words I can sum up everything I’ve learned about life.. It goes on…");
                ListUtils.addAll(list, "Many of life’s failures are experianced by people who did not realize how close they were to success when they gave up…","Life is like a game of cards. The hand that is dealt you represents determinism; the way you play it is free will…","There are only two ways to live your life. One is as though nothing is a miracle. The other is as though everything is a miracle…","As much as you live your life in the present, burdens in the past or uncertainties in the future will not bother you…");
                ListUtils.addAll(list, "When life takes away, something of greater value is always given in return…","Don’t go around saying, the world owes you a living. The world owes you nothing. It was here first…","The mystery of life is not a problem to be solved but a reality to be experienced…","Take care of your body. It’s the only place you have to live…");
                ListUtils.addAll(list, "Nothing is likely to help a person overcome or endure troubles than the consciousness of having a task in life…","People will forget what you said. People will forget what you did. But people will never forget how you made them feel…","Everyone wants to live on top of the mountain, but all the happiness and growth occurs while you’re climbing it…" ,"My Life is My Message…");
                list.add("There is always room in your life for thinking bigger, pushing limits and imagining the impossible…");
                list.add("no matter what happens, or how bad it seems today, life does go on, and it will be better tomorrow…");
                adapter.dialog.quotes = list;
                break;
            }
            case 4: {
                // Position 4 writes 19 literals (5 + 4 + 4 + 4 + 2) about friends and friendship.
                // They keep the order in which they appear here, seed first and single adds last.
                ArrayList list = PathUtils.arrayListOf("Truly great friends are hard to find, difficult to leave, and impossible to forget…","Am I not destroying my enemies when I make friends of them?…","The only way to have a friend is to be one…","Keep your friends close but your enemies closer…","Stay is a charming word in a friend’s vocabulary…");
                ListUtils.addAll(list, "A real friend is one who walks in when the rest of the world walks out…","What progress, you ask, have I made?.. I have begun to be friend to myself…","A true friend is one soul in two bodies…", "The good man is the friend of all living things…");
                ListUtils.addAll(list, "Be courteous to all, but intimate with few, and let those few be well tried before you give them your confidence…","It is only the great hearted who can be true friends. The mean and cowardly, Can never know what true friendship means…","A friend is one who has the same enemies as you have…","Associate with men of good quality if you esteem your own reputation; for it is better to be alone than in bad company…");
                ListUtils.addAll(list, "You can make a new friend but you can’t make an old one…","I know what I have given you, I do not know what you have received…","The differences between friends cannot but reinforce their friendship…","True friends are the ones that have nice things to say about you behind your back…");
                list.add("A true friend is someone who is there for you when he’d rather be anywhere else…");
                list.add("I destroy my enemies when I make them my friends…");
                adapter.dialog.quotes = list;
                break;
            }
            case 5: {
                // Position 5 writes 19 literals (5 + 4 + 4 + 4 + 2). Some of them contain several
                // sentences or questions, but each literal is still a single string and a single
                // list entry.
                ArrayList list = PathUtils.arrayListOf("To steal ideas from one person is plagiarism. To steal from many is research…","It is the duty of the Patriot to protect his country from its government…","What would men be without women?..Scarce, sir… might scarce…","A computer once beat me at chess, but it was no match for me at kick boxing…","I didn’t fall. The floor just needed a hug …");
                ListUtils.addAll(list, "I feel sorry for people who don’t drink. When they wake up in the morning, that’s good as they’re going to feel all day…","I’m so clever that sometimes I don’t understand a single word of what I’m saying…","Money can’t buy happiness. It can, however rent it …","To be sure of hitting the target, shoot first, and, whatever you hit, call it the target…");
                ListUtils.addAll(list, "Always borrow money from a pessimist. He won’t expect it back…","Why didn’t Noah swat those two mosquitoes?…","Avoid fruits and nuts. You are what you eat…","Better to remain silent and be thought a fool than to speak out and remove all doubt…");
                ListUtils.addAll(list, "The trouble with being punctual is that nobody’s there to appreciate it…","A good lawyer knows the law; a clever one takes the judge to lunch…","Gravitation is not responsible for people falling in love…","The hardest thing in the world to understand is the income tax…");
                list.add("America is a country where half the money is spent buying food, and the other half is spent trying to lose weight…");
                list.add("Always end the name of your child with a vowel, so that when you yell the name will carry…");
                adapter.dialog.quotes = list;
                break;
            }
            case 6: {
                // Position 6 writes 19 literals (5 + 4 + 4 + 4 + 2) about happiness. As with every
                // inline case, tapping this row twice builds two separate but equal lists, one per
                // tap.
                ArrayList list = PathUtils.arrayListOf("Happiness is not a state to arrive at, but a manner of traveling…","The only way on earth to multiply happiness is to divide it…","Find the place inside where there is joy and the joy will burn out the pain…","There is only one person would could ever make you happy, and that person is you…","Seek to do good, and you will find that happiness will run after you…");
                ListUtils.addAll(list, "Happiness is not a matter of events, it depends upon the tides of the mind…","The happy people are failures because they are on such good terms with themselves they don’t give a damn…","Happiness is not something you postpone for the future; it is something you design for the present…","Whoever is happy will make others happy too…");
                ListUtils.addAll(list, "My life has no purpose, no direction, no aim, no meaning, and yet I’m happy. I can’t figure it out. What am I doing right?…","The art of being happy lies in the power of extracting happiness from common things…","Happiness depends more on the inward disposition of mind than on outward circumstances…","You are happiest while you are making the greatest contribution…");
                ListUtils.addAll(list, "Action may not always bring happiness; but there is no happiness without action…","Great effort from great motives is the best definition of a happy life…","Happiness grows at our own firesides, and is not to be picked in stranger’s gardens…","To be happy, we must not be too concerned with others…");
                list.add("Happiness is where we find it, but rarely where we seek it…");
                list.add("For every minute you are angry you lose sixty seconds of happiness…");
                adapter.dialog.quotes = list;
                break;
            }
            case 7: {
                // Position 7 writes 19 literals (5 + 4 + 4 + 4 + 2) about success and failure. The
                // text inside each literal, including curly quotes, is stored exactly as written.
                ArrayList list = PathUtils.arrayListOf("Success is the sum of small efforts, repeated day in and day out…","You already have every characteristics necessary for success if you recognize, claim, develop and use them…","Success is not something that just happens.. Success is learned, success is practiced, and then it is shared…","That some achieve great success, is proof to all that others can achieve it as well…","The surest way not to fail is to determine to succeed…");
                ListUtils.addAll(list, "Unless you’re willing to have a go, fail miserably, and have another go, success won’t happen…","There is no failure except in no longer trying…","All the so-called “secrets of success” will not work unless you do…","The more I want to get something done, the less I call it work…");
                ListUtils.addAll(list, "Success seems to be largely a matter of hanging on after others have let go…","Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time…","Sooner or later, those who win are those who think they can…","Along with success comes a reputation for wisdom…");
                ListUtils.addAll(list, "Don’t let what you cannot do, interfere with what you can do…", "Forget about all the reasons why something may not work. You only need to find one good reason why it will…", "Never leave that till tomorrow which you can do today…","Success consists of getting up just one more time than you fall…");
                list.add("It is hard to fail, but it is worse never to have tried to succeed…");
                list.add("Greatest success comes just one step beyond the point at which defeat overtakes you…");
                adapter.dialog.quotes = list;
                break;
            }
            case 8: {
                // Position 8 writes 19 literals (5 + 4 + 4 + 4 + 2). The literals are not sorted
                // in any way, so the order shown in the dialog can only follow this insertion
                // order if the adapter keeps it.
                ArrayList list = PathUtils.arrayListOf("Not everything that can be counted counts, and not everything that counts can be counted…","In everything, the middle course it best. All things in excess bring trouble to men…","Great spirits have always encountered violent opposition from mediocre minds…","Change your thoughts and you change your world…","I never made one of my discoveries through the process of rational thinking…");
                ListUtils.addAll(list, "An eye for an eye only ends up making the whole world blind…","A man is but the product of his thoughts. What he thinks, he becomes…","Cause change and lead; accept change and survive; resist change and die…","The difference between what we do and what we are capable of doing would suffice to solve most of the world’s problems…");
                ListUtils.addAll(list, "The first and final thing you have to do in this world is to last it and not be smashed by it…","If you don’t like something change it; if you can’t change it, change the way you think about it…","The glow of one warm thought is to me worth more than money…","No one can make you feel inferior without your consent…");
                ListUtils.addAll(list, "The best way out is always through…","Sometimes the road less traveled is less traveled for a reason…","If you find yourself in a hole, stop digging…","You cannot push anyone up the ladder unless he is willing to climb…");
                list.add("No matter how bad things are, you can always make things worse…");
                list.add("When someone tells me ‘no,’ it doesn’t mean I can’t do it, it simply means I can’t do it with them…");
                adapter.dialog.quotes = list;
                break;
            }
            case 9: {
                // Position 9 writes 19 literals (5 + 4 + 4 + 4 + 2) about wisdom. Its third addAll
                // call and its two trailing adds bring the total to the same 19 as most positions.
                ArrayList list = PathUtils.arrayListOf("A fool’s mind is at the mercy of his tongue and a wise man’s tongue is under the control of his mind…","It is unwise to be too sure of one’s own wisdom. It is healthy to be reminded that the strongest might weaken and the wisest might err…","A wise man first thinks and then speaks and a fool speaks first and then thinks…","Honesty is the first chapter in the book of wisdom…","From the errors of others, a wise man corrects his own…");
                ListUtils.addAll(list, "It is easier to be wise for others than for ourselves…","Take risks; if you win, you will be happy.. If you lose, you will be wise…","The art of being wise is knowing what to overlook…","Three methods to learn wisdom: 1. Reflection..Which is noblest; 2. Imitation.. Which is easiest; and 3. Experience.. Which is the bitterest…");
                ListUtils.addAll(list, "Wise men are not always silent, but they know when to be…","The wise man belongs to all countries, for the home of a great soul is the whole world…","Wise men speak because they have something to say; Fools because they have to say something…","What the superior man seeks is in himself.. what the small man seeks is in others…");
                ListUtils.addAll(list, "It requires wisdom to understand wisdom: the music is nothing if the audience is deaf…","Knowledge speaks, but wisdom listens…","It is unwise to be too sure of one’s own wisdom. It is healthy to be reminded that the strongest might weaken and the wisest might err…","Nature and wisdom never are at strife…");
                list.add("To know what you know, and to know what you don’t know, that is real wisdom…");
                list.add("Knowing yourself is the beginning of all wisdom…");
                adapter.dialog.quotes = list;
                break;
            }
            case 10: {
                // Position 10 writes 19 literals (5 + 4 + 4 + 4 + 2), and each one uses the word
                // aim in some form. Their count and order match the shape used for positions 3 to
                // 9.
                ArrayList list = PathUtils.arrayListOf("The important thing in life is to have great aim and to possess the aptitude and the perseverance to attain it…","Aim at heaven and you will get earth thrown in. Aim at earth and you get neither…","Common aim is stronger than blood…","The greater danger for most of us lies not in setting our aim too high and falling short; but in setting our aim too low, and achieving our mark…","Don’t aim for success if you want it; just do what you love and believe in, and it will come naturally…");
                ListUtils.addAll(list, "Sometimes you simply need to drift aimlessly, in order to reach the destination of aim…","Aim at the ground, you’ll never miss…","A goal is not always meant to be reached, it often serves simply as something to aim at…","Stop blaming and start aiming…");
                ListUtils.addAll(list, "Always aim at complete harmony of thought and word and deed. Always aim at purifying your thoughts and everything will be well…","A person who aims at nothing is sure to hit it…","The aim of art is to represent not the outward appearance of things, but their inward significance…","To reveal art and conceal the artist is art’s aim…");
                ListUtils.addAll(list, "Only aim to do your duty, and mankind will give you credit where you fail…","We should aim rather at leveling down our desires than leveling up our means…","The aim of the wise is not to secure pleasure, but to avoid pain…","The aim of life is self-development. To realize one’s nature perfectly.. that is what each of us is here for…");
                list.add("Every experiment, by multitudes or by individuals, that has a sensual and selfish aim, will fail…");
                list.add("To be normal is the ideal aim of the unsuccessful…");
                adapter.dialog.quotes = list;
                break;
            }
            case 11: {
                // Position 11 writes 19 literals (5 + 4 + 4 + 4 + 2) about being afraid. The seed
                // holds the first five, so index 4 is the last literal passed to arrayListOf.
                ArrayList list = PathUtils.arrayListOf("Find out what you’re afraid of and go live there…","A woman is the only thing i am afraid of that i know will not hurt me…","We can easily forgive a child who is afraid of the dark; the real tragedy of life is when men are afraid of the light…","Decide that you want it more than you are afraid of it…","The way you overcome shyness is to become so wrapped up in something that you forget to be afraid…");
                ListUtils.addAll(list, "There are many things that we would throw away if we were not afraid that others might pick them up…","A lot of people are afraid of heights. Not me, I’m afraid of widths…","A nation that is afraid to let its people judge the truth and falsehood in an open market is a nation that is afraid of its people…","We are afraid to care too much, for fear that the other person does not care at all…");
                ListUtils.addAll(list, "There is much in the world to make us afraid. There is much more in our faith to make us unafraid…","It’s lack of faith that makes people afraid of meeting challenges, and I believed in myself…","Courage is simply the willingness to be afraid and act anyway…","Every man is afraid of something. That’s how you know he’s in love with you; when he is afraid of losing you…");
                ListUtils.addAll(list, "I am not afraid of death, I just don’t want to be there when it happens…","I am not afraid of an army of lions led by a sheep; I am afraid of an army of sheep led by a lion…","Always do what you are afraid to do…", "The Religion that is afraid of science dishonors God and commits suicide…");
                list.add("Don’t be afraid to see what you see…");
                list.add("Don’t be afraid to give up the good to go for the great…");
                adapter.dialog.quotes = list;
                break;
            }
            case 12: {
                // Position 12 writes 19 literals (5 + 4 + 4 + 4 + 2) about learning. Only the
                // string contents set this case apart from its neighbours, so any edit to a list
                // stays local to its own case block.
                ArrayList list = PathUtils.arrayListOf("I have never in my life learned anything from any man who agreed with me…","Always desire to learn something useful…","I am always doing that which I cannot do, in order that I may learn how to do it…","The beautiful thing about learning is that no one can take it away from you…","Learning without thought is labor lost; thought without learning is perilous…");
                ListUtils.addAll(list, "Not to unlearn what you have learned is the most necessary kind of learning…","The only real progress lies in learning to be wrong all alone…","Being ignorant is not so much a shame, as being unwilling to learn…","Learn from yesterday, live for today, hope for tomorrow. The important thing is not to stop questioning…");
                ListUtils.addAll(list, "Live as if you were to die tomorrow. Learn as if you were to live forever…","Tell me and I forget, teach me and I may remember, involve me and I learn…","In learning you will teach, and in teaching you will learn…","You cannot open a book without learning something…");
                ListUtils.addAll(list, "The only person who is educated is the one who has learned how to learn and change…","The more that you read, the more things you will know. The more that you learn, the more places you’ll go…","A wise man can learn more from a foolish question than a fool can learn from a wise answer…","He who learns but does not think, is lost!.. He who thinks but does not learn is in great danger…");
                list.add("Try to learn something about everything and everything about something…");
                list.add("Everybody who is incapable of learning has taken to teaching…");
                adapter.dialog.quotes = list;
                break;
            }
            case 13: {
                // Position 13 writes 18 literals: 5 + 4 + 4 + 4, then a single add. They are about
                // loneliness, and with 18 entries the highest index is 17.
                ArrayList list = PathUtils.arrayListOf("Sometimes in life the person who tries to make everyone happy turns out to be the lonely one…","It is strange to be known so universally and yet to be so lonely…","If you are afraid of being lonely, don’t try to be right…","If you are lonely when you are alone, you are in bad company…","The time you feel lonely is the time you most need to be by yourself…");
                ListUtils.addAll(list, "Pray that your loneliness may spur you into finding something to live for, great enough to die for…","What a lovely surprise to finally discover how unlonely being alone can be…","The lonely become either thoughtful or empty…","Loneliness and the feeling of being unwanted is the most terrible poverty…");
                ListUtils.addAll(list, "The trouble is not that I am single and likely to stay single, but that I am lonely and likely to stay lonely…","When you have nobody you can make a cup of tea for, when nobody needs you, that’s when I think life is over…","The most terrible poverty is loneliness, and the feeling of being unloved…","Loneliness expresses the pain of being alone and solitude expresses the glory of being alone…");
                ListUtils.addAll(list, "Loneliness adds beauty to life. It puts a special burn on sunsets and makes night air smell better…","Loneliness is the poverty of self; solitude is richness of self…","We are all so much together, but we are all dying of loneliness…","Depression on my left, Loneliness on my right. They don’t need to show me their badges. I know these guys very well…");
                // This is the only single add for position 13, which is why its total is one below
                // the 19 of most positions.
                list.add("Friends will keep you sane, Love could fill your heart, A lover can warm your bed, But lonely is the soul without a mate…");
                adapter.dialog.quotes = list;
                break;
            }
            case 14: {
                // Position 14 writes 19 literals (5 + 4 + 4 + 4 + 2) about loyalty. The list is
                // built and assigned inside this block and is not kept anywhere else in this
                // class.
                ArrayList list = PathUtils.arrayListOf("To be an amazing person you need to be loyal to your religion,loyal to your people and loyal to yourself…","We are all in the same boat in a stormy sea, and we owe each other a terrible loyalty…","Loyalty to the country always. Loyalty to the government when it deserves it…","There is no friend as loyal as a book…","Lack of loyalty is one of the major causes of failure in every walk of life…");
                ListUtils.addAll(list, "Unless you can find some sort of loyalty, you cannot find unity and peace in your active living…","Loyalty is a feature in a boy’s character that inspires boundless hope…","Where the battle rages, there the loyalty of the soldier is proved…","Loyalty publicly results in leverage privately…");
                ListUtils.addAll(list, "Honesty and loyalty are key. If two people can be honest with each other about everything, that’s probably the biggest key to success…","You’ve got to give loyalty down, if you want loyalty up…","Loyalty is still the same, whether it win or lose the game; true as a dial to the sun, although it be not shined upon…","Loyalty is a fine quality, but in excess it fills political graveyards…");
                ListUtils.addAll(list, "Repeat business or behavior can be bribed. Loyalty has to be earned…","One never knows how loyalty is born…","Loyalty is the pledge of truth to oneself and others…","You don’t earn loyalty in a day. You earn loyalty day-by-day…");
                list.add("Loyalty to petrified opinion never yet broke a chain or freed a human soul…");
                list.add("Change your world with your hard work and loyalty not with your words and your dreams…");
                adapter.dialog.quotes = list;
                break;
            }
            case 15: {
                // Position 15 writes 18 literals (5 + 4 + 4 + 4 + 1) about luck. It ends with one
                // trailing add rather than two, the same as position 13.
                ArrayList list = PathUtils.arrayListOf("Luck is what happens when preparation meets opportunity…","Luck is a dividend of sweat. The more you sweat, the luckier you get…","The only thing that overcomes hard luck is hard work…","The amount of good luck coming your way depends on your willingness to act…","Shallow men believe in luck. Strong men believe in cause and effect…");
                ListUtils.addAll(list, "Shallow men believe in luck. Strong men believe in cause and effect…","People always call it luck when you’ve acted more sensibly than they have…","Luck is the residue of design…","I’m a greater believer in luck, and I find the harder I work the more I have of it…");
                ListUtils.addAll(list, "If one is lucky, a solitary fantasy can totally transform one million realities…","Your luck is how you treat people…","Luck affects everything. Let your hook always be cast; in the stream where you least expect it there will be a fish…","Diligence is the mother of good luck…");
                ListUtils.addAll(list, "The best luck of all is the luck you make for yourself…","I feel that luck is preparation meeting opportunity…","A good idea is about ten percent and implementation and hard work, and luck is ninety percent…","I say luck is when an opportunity comes along and you’re prepared for it…");
                // This is the last entry for position 15, at index 17 when all 18 literals are
                // present.
                list.add("I think we consider too much the good luck of the early bird and not enough the bad luck of the early worm…");
                adapter.dialog.quotes = list;
                break;
            }
            case 16: {
                // Position 16 writes 19 literals (5 + 4 + 4 + 4 + 2) about the mind. The shape is
                // the same as the 19-literal positions before it.
                ArrayList list = PathUtils.arrayListOf("Great minds discuss ideas. Average minds discuss events. Small minds discuss people…","It is the mark of an educated mind to be able to entertain a thought without accepting it…","You are always free to change your mind and choose a different future, or a different past…","The best cure for the body is a quiet mind…","A mind is like a parachute, it doesn’t work if it isn’t open…");
                ListUtils.addAll(list, "Man’s mind, once stretched by a new idea, never regains its original dimensions…","Men are not prisoners of fate, but only prisoners of their own minds…","Little minds are tamed and subdued by misfortune; but great minds rise above them…","It is the mark of an educated mind to be able to entertain a thought without accepting it…");
                ListUtils.addAll(list, "Nurture your mind with great thoughts; to believe in the heroic makes heroes…","What the mind can conceive, it can achieve…","Nothing is at last sacred but the integrity of your own mind…","Don’t let your mind bully your body into believing it must carry the burden of its worries…");
                ListUtils.addAll(list, "You have power over your mind.. not outside events. Realize this, and you will find strength…","Always keep an open mind and a compassionate heart…","Emancipate yourselves from mental slavery, none but ourselves can free our minds…","The mind is not a vessel to be filled but a fire to be kindled…");
                list.add("Your mind will answer most questions if you learn to relax and wait for the answer…");
                list.add("It is not enough to have a good mind; the main thing is to use it well…");
                adapter.dialog.quotes = list;
                break;
            }
            case 17: {
                // Position 17 writes 17 literals: the seed and three addAll calls, with no
                // list.add after them. Their subject is mission.
                ArrayList list = PathUtils.arrayListOf("A man with money is no match against a man on a mission…","To succeed in your mission, you must have single-minded devotion to your goal…","Here is the test to find whether your mission on Earth is finished: if you’re alive, it isn’t…","Outstanding people have one thing in common: an absolute sense of mission…","Every person above the ordinary has a certain mission that they are called to fulfill…");
                ListUtils.addAll(list, "Stay focused on the mission…","If the risk is fully aligned with your purpose and mission, then it’s worth considering…","Make your life a mission – not an intermission…","Vision without mission is lame; Mission without vision is blind…");
                ListUtils.addAll(list, "If you fulfill the wishes of your employees, the employees will fulfill your visions…","Though we march to the music of our time, our mission is timeless…","My life mission is to spread peace to the world…","The one who cannot see your vision will be blinded by your mission…");
                ListUtils.addAll(list, "If everything is mission, nothing is mission…","I’ve always believed the mission is greater than the man…","Once you have a mission, you can’t go back to having a job…","My measure of success is whether I’m fulfilling my mission…");
                // With no trailing adds, the literal from the last addAll call ends this
                // position's list, at index 16.
                adapter.dialog.quotes = list;
                break;
            }
            case 18: {
                // Position 18 writes 19 literals (5 + 4 + 4 + 4 + 2) about being noble.
                ArrayList list = PathUtils.arrayListOf("They are never alone that are accompanied with noble thoughts…","Safeguarding the rights of others is the most noble and beautiful end of a human being…","It is nobler to declare oneself wrong than to insist on being right – especially when one is right…","It is part of a good man to do great and noble deeds, though he risk everything…","God has put something noble and good into every heart His hand created…");
                ListUtils.addAll(list, "We should be too big to take offense and too noble to give it…","To be good is noble; but to show others how to be good is nobler and no trouble…","There is no more noble occupation in the world than to assist another human being – to help someone succeed…","Egoism is the very essence of a noble soul…");
                ListUtils.addAll(list, "Faithfulness and character are noble qualities that God honors…","Next to the Word of God, the noble art of music is the greatest treasure in the world…","Noble deeds that are concealed are most esteemed…","Instead of noblemen, let us have noble villages of men…");
                ListUtils.addAll(list, "A noble person attracts noble people, and knows how to hold on to them…","Every noble work is at first impossible…","To appreciate the noble is a gain which can never be torn from us…","Do noble things, not dream them, all day long…");
                list.add("Applause is the spur of noble minds, the end and aim of weak ones…");
                list.add("Gratitude is the sign of noble souls…");
                adapter.dialog.quotes = list;
                break;
            }
            case 19: {
                // Position 19 writes 15 literals about mornings: 5 + 4 + 4, then two adds. It is
                // the only inline case with just two addAll calls, which makes its list the
                // shortest one built in this method.
                ArrayList list = PathUtils.arrayListOf("The person who doesn’t scatter the morning dew will not comb gray hairs…","Be willing to be a beginner every single morning…","A morning coffee is my favorite way of starting the day, settling the nerves so that they don’t later fray…","If you’re going to do something tonight that you’ll be sorry for tomorrow morning, sleep late…","The first few moments of the day are some of the most important as they can determine the mood for the rest of the day…");
                ListUtils.addAll(list, "Every morning you are reborn, and prove it worthwhile…","Lose an hour in the morning, and you will be all day hunting for it…","The sun is new each day…","Be pleasant until ten o’clock in the morning and the rest of the day will take care of itself…");
                ListUtils.addAll(list, "Sadness flies on the wings of the morning, and out of the heart of darkness comes the light…","You can only come to the morning through the shadows…","Think in the morning. Act in the noon. Eat in the evening. Sleep in the night…","There is no hope for a civilization which starts each day to the sound of an alarm clock…");
                // For position 19 these two adds sit at indices 13 and 14.
                list.add("Morning comes whether you set the alarm or not…");
                list.add("In the morning a man walks with his whole body; in the evening, only with his legs…");
                adapter.dialog.quotes = list;
                break;
            }
            case 20: {
                // Position 20 writes 18 literals (5 + 4 + 4 + 4 + 1) about trust. The single
                // trailing add is the longest literal in the block, but it is still one entry.
                ArrayList list = PathUtils.arrayListOf("Still it seems if you can’t trust, you can’t be trusted…","The person who says, he trusts no one should include himself too…","Trust in my affection for you…","To be trusted is a greater compliment than being loved…","We’re never so vulnerable than when we trust someone – but paradoxically, if we cannot trust, neither can we find love or joy…");
                ListUtils.addAll(list, "Trust is hard to come by. That’s why my circle is small and tight. I’m kind of funny about making new friends…","Trusting you was my decision, proving me right is your choice…","Love all, trust a few, do wrong to none…","Trust is the glue of life. It’s the most essential ingredient in effective communication. It’s the foundational principle that holds all relationships…");
                ListUtils.addAll(list, "For every good reason there is to lie, there is a better reason to tell the truth…","People ask me why it’s so hard to trust people, and i ask them why is it so hard to keep a promise…","The trust of the innocent is the liar’s most useful tool…","One must be fond of people and trust them if one is not to make a mess of life…");
                ListUtils.addAll(list, "You may be deceived if you trust too much, but you will live in torment if you don’t trust enough…","Trust only movement. Life happens at the level of events, not of words. Trust movement…","Never trust a husband too far, nor a bachelor too near…","Trust in a relationship is very crucial. Without trust, a relationship cannot last as a healthy and happy bond…");
                list.add("How do you build trust? Trust is earned when everyone’s interests are considered and respected. Communication is the key to do this…");
                adapter.dialog.quotes = list;
                break;
            }
            case 21: {
                // Position 21 writes 20 literals (5 + 4 + 4 + 4 + 3) about thinking. It is one of
                // the positions ending with three single adds, along with 1, 2, 24 and 29.
                ArrayList list = PathUtils.arrayListOf("I think it is the responsibility of a citizen of any country to say what he thinks…","Thinking is the talking of the soul with itself…","Thinking is the hardest work there is, which is probably the reason why so few engage in it…","The less men think, the more they talk…","Where all think alike, no one thinks very much…");
                ListUtils.addAll(list, "To think is easy. To act is hard. But the hardest thing in the world is to act in accordance with your thinking…","Obvious thinking commonly leads to wrong judgments and wrong conclusions…","Never be afraid to sit awhile and think…","Our thinking and our behavior are always in anticipation of a response. It is therefore fear-based…");
                ListUtils.addAll(list, "We think too much, and feel too little…","Life is a comedy to those who think, a tragedy to those who feel…","People who think they know everything are a great annoyance to those of us who do…","You must do the thing you think you cannot do…");
                ListUtils.addAll(list, "Think of all the beauty still left around you and be happy…","Think in the morning. Act in the noon. Eat in the evening. Sleep in the night…","I never think of the future – it comes soon enough…","The mind is everything. What you think, you become…");
                list.add("If you think you can do a thing or think you can’t do a thing, you’re right…");
                list.add("Think like a queen. A queen is not afraid to fail. Failure is another steppingstone to greatness…");
                // This third single add is at index 19 for position 21, the highest index any
                // inline list here reaches.
                list.add("We are shaped by our thoughts; we become what we think. When the mind is pure, joy follows like a shadow that never leaves…");
                adapter.dialog.quotes = list;
                break;
            }
            case 22: {
                // Position 22 gets its list from Preconditions.sharedCategoryQuotes(). Position 25
                // makes the same call, so both rows lead to whatever that method returns on each
                // tap.
                adapter.dialog.quotes = Preconditions.sharedCategoryQuotes();
                break;
            }
            case 23: {
                // Position 23 writes 17 literals about vision (5 + 4 + 4 + 4) and, like position
                // 17, has no list.add calls.
                ArrayList list = PathUtils.arrayListOf("Your neighbor’s vision is as true for him as your own vision is true for you…","We are limited, not by our abilities, but by our vision…","The only thing worse than being blind is having sight but no vision…","In order to carry a positive action we must develop here a positive vision…","Vision is not enough; it must be combined with venture. It is not enough to stare up to the step; we must step up the stairs…");
                ListUtils.addAll(list, "The one who cannot see your vision will be blinded by your mission…","Vision is the art of seeing what is invisible to others…","Leadership is the capacity to translate vision into reality…","The vision must be followed by the venture. It is not enough to stare up the steps – we must step up the stairs…");
                ListUtils.addAll(list, "Throughout the centuries there were men who took first steps down new roads armed with nothing but their own vision…","Without vision, even the most focused passion is a battery without a device…","Vision without power does bring moral elevation but cannot give a lasting culture…","Every moment is a golden one for him who has the vision to recognize it as such…");
                ListUtils.addAll(list, "The very essence of leadership is that you have to have vision. You can’t blow an uncertain trumpet…","Vision is the true creative rhythm…","Good leaders must communicate vision clearly, creatively, and continually. However, the vision doesn’t come alive until the leader models it…","A lot of times, people start out with a lot of good ideas, but then they don’t execute. They lose the purity of their vision. You end up running around in circles…");
                // For position 23 the last literal of the third addAll call is the final entry, at
                // index 16.
                adapter.dialog.quotes = list;
                break;
            }
            case 24: {
                // Position 24 writes 20 literals (5 + 4 + 4 + 4 + 3) about anger. The three
                // trailing adds take indices 17, 18 and 19.
                ArrayList list = PathUtils.arrayListOf("Speak when you are angry, and you will make the best speech you will ever regret…","Anger is an emotion that tells you what is important to you…","Anger is an acid that can do more harm to the vessel in which it is stored than to anything on which it is poured…","The more anger towards the past you carry in your heart, the less capable you are of loving in the present…","It is impossible for you to be angry and laugh at the same time. Anger and laughter are mutually exclusive and you have the poser to choose either…");
                ListUtils.addAll(list, "A man is about as big as the things that make him angry…","Holding on to anger is like grasping a hot coal with the intent of throwing it at someone else; you are the one who gets burned…","Anger dwells only in the bosom of fools…","The truth will set you free, but first it will piss you off…");
                ListUtils.addAll(list, "He who angers you conquers you…","When angry, count to four; when very angry, swear…","In a controversy the instant we feel anger we have already ceased striving for the truth, and have begun striving for ourselves…","Anger and intolerance are the enemies of correct understanding…");
                ListUtils.addAll(list, "Bitterness is like cancer. It eats upon the host. But anger is like fire. It burns it all clean…","The best fighter is never angry…","Usually when people are sad, they don’t do anything. They just cry over their condition. But when they get angry, they bring about a change…","When angry count to ten before you speak. If very angry, count to one hundred…");
                list.add("Don’t hold to anger, hurt or pain. They steal your energy and keep you from love…");
                list.add("Man should forget his anger before he lies down to sleep…");
                list.add("Anger at lies lasts forever. Anger at truth can’t last…");
                adapter.dialog.quotes = list;
                break;
            }
            case 25: {
                // The same helper as position 22. Two rows calling one method means any change to
                // that method's result affects both positions.
                adapter.dialog.quotes = Preconditions.sharedCategoryQuotes();
                break;
            }
            case 26: {
                // Position 26 writes 19 literals (5 + 4 + 4 + 4 + 2) about time.
                ArrayList list = PathUtils.arrayListOf("If you have an hour, will you not improve that hour, instead of idling it away?…","Forever is composed of nows…","Time heals everything, but can everything heal in time?…","Time is the most valuable thing a man can spend…","You will never find time for anything. If you want time, you must make it…");
                ListUtils.addAll(list, "I recommend you to take care of the minutes, for the hours will take care of themselves…","It has been my observation that most people get ahead during the time that others waste…","Time and space are fragments of the infinite for the use of finite creatures…","All great achievements require time…");
                ListUtils.addAll(list, "Time equals life; therefore, waste your time and waste your life, or master your time and master your life…","Time in its aging course teaches all things…","Make use of time, let not advantage slip…","There is time for everything…");
                ListUtils.addAll(list, "Time crumbles things; everything grows old under the power of time and is forgotten through the lapse of time…","Time is like an ocean, you can only hold a little in your hands…","You don’t get paid for the hour. You get paid for the value you bring to the hour…","Times and conditions change so rapidly that we must keep our aim constantly focused on the future…");
                list.add("Time and health are two precious assets that we don’t recognize and appreciate until they have been depleted…");
                list.add("Time is our most precious asset; we should invest it wisely…");
                adapter.dialog.quotes = list;
                break;
            }
            case 27: {
                // Position 27 writes 19 literals (5 + 4 + 4 + 4 + 2) about wives and marriage. The
                // first literal ends with an extra period after the ellipsis character, and it is
                // stored exactly as written.
                ArrayList list = PathUtils.arrayListOf("No man succeeds without a good woman behind him. Wife or mother, if it is both, he is twice blessed indeed….","Happy is the man who finds a true friend, and far happier is he who finds that true friend in his wife…","Let the wife make the husband glad to come home, and let him make her sorry to see him leave…","A good husband makes a good wife…","A young bride is like a plucked flower; but a guilty wife is like a flower that had been walked over…");
                ListUtils.addAll(list, "If you would have a good wife, marry one who has been a good daughter…","An ideal wife is any woman who has an ideal husband…","I’m a man of faith. I only fear God, and my wife – sometimes…","By all means, marry. If you get a good wife, you’ll become happy; if you get a bad one, you’ll become a philosopher…");
                ListUtils.addAll(list, "Men will bear many things from a kept mistress, which they would not bear from a wife…","You only require two things in life: your sanity and your wife…","If you treat your wife like a thoroughbred, you’ll never end up with a nag…","Choose a wife rather by your ear than your eye…");
                ListUtils.addAll(list, "In a happy marriage it is the wife who provides the climate, the husband the landscape…","The true index of a man’s character is the health of his wife…","Among thousands of other women, I can sense the smell of my wife even if I’m blind…","A good marriage would be between a blind wife and a deaf husband…");
                list.add("It is better to be the widow of a hero than the wife of a coward…");
                list.add("The relationship between husband and wife should be one of closest friends…");
                adapter.dialog.quotes = list;
                break;
            }
            case 28: {
                // Position 28 writes 19 literals (5 + 4 + 4 + 4 + 2) about work. Every literal is
                // passed as-is, with no trimming or case changes, so the lowercase start of the
                // last seed literal is kept.
                ArrayList list = PathUtils.arrayListOf("Work is either fun or drudgery. It depends on your attitude. I like fun…","Nearly everything you do is of no importance, but it is important that you do it…","Work spares us from three evils: boredom, vice, and need…","I never did anything worth doing by accident, nor did any of my inventions come by accident; they came by work…","if you can’t work with love but only with distaste, it is better that you should leave your work…");
                ListUtils.addAll(list, "Make your work to be in keeping with your purpose…","The more I want to get something done, the less I call it work…","The only thing that overcomes hard luck is hard work…","Choose a job you love, and you will never have to work a day in your life…");
                ListUtils.addAll(list, "Working hard is a fool’s anthem, getting others to work for you is the motto for every successful man…","Work is love made visible. And if you can’t work with love, but only with distaste, it is better that you should leave your work…","Work gives you meaning and purpose and life is empty without it…","There’s only one growth strategy: work hard…");
                ListUtils.addAll(list, "Nothing ever comes to one, that is worth having, except as a result of hard work…","There is no substitute for hard work…","The best preparation for good work tomorrow is to do good work today…","Nothing will work unless you do…");
                list.add("The beginning is the most important part of the work…");
                list.add("The only place success comes before work is in the dictionary…");
                adapter.dialog.quotes = list;
                break;
            }
            case 29: {
                // Position 29 writes 20 literals (5 + 4 + 4 + 4 + 3) about smiling, and it is the
                // highest position the switch handles.
                ArrayList list = PathUtils.arrayListOf("The most beautiful thing is to see a person smiling… And even more beautiful is knowing that you are the reason behind it…","Every time you smile at someone, it is an action of love, a gift to that person, a beautiful thing…","Because of your smile, you make life more beautiful…","A smile happens in a splash, but its memory can last a life time…","Don’t cry because it’s over, smile because it happened…");
                ListUtils.addAll(list, "A smile is a language even a baby can understand…","Have you ever noticed how some of the saddest people have the most beautiful smiles…","I like it when you smile, but I love it when i’m the reason behind it…","A beautiful day starts with you. Remember to begin it with a smile…");
                ListUtils.addAll(list, "The shortest distance between two people is a smile…","A smile is the light in your window that tells others that there is a caring, sharing person inside…","Let us always meet each other with smile, for the smile is the beginning of love…","Let your smile change the world, but don’t let the world change your smile…");
                ListUtils.addAll(list, "Every day is a journey filled with twists and turns. Every day, if you smile, you will feel alive…","Nothing you wear is more important than your smile…","A warm smile is the universal language of kindness…","We shall never know all the good that a simple smile can do…");
                list.add("Smile, it’s free therapy…");
                list.add("The man who can smile when things go wrong has thought of someone else he can blame it on…");
                list.add("Sometimes your joy is the source of your smile, but sometimes your smile can be the source of your joy…");
                // A tap on any position above 29, or on -1, matches no case. The dialog then keeps
                // its earlier list, while the adapter steps below still run.
                adapter.dialog.quotes = list;
                break;
            }
        }
        // This is a local alias for the dialog every case wrote to. The switch has finished by
        // now, so dialog.quotes already holds the list chosen for this tap, or the earlier one if
        // no case matched.
        QuotesDialogFragment dialog = adapter.dialog;
        // A new QuoteListAdapter is built for the dialog with the argument 1 and placed on
        // list_bottom. It replaces whatever adapter that view had instead of updating the old one.
        // Because it is created after dialog.quotes was assigned, anything it reads from the
        // dialog already reflects the tapped position.
        dialog.binding.list_bottom.setAdapter(new app.quotes.QuoteListAdapter(dialog, 1));
        // This notifies the holder's own adapter, not the new one, so every row of the list this
        // holder belongs to is rebound after selectedPosition changed. It also makes positions
        // unknown until the next layout, and getAdapterPosition returns NO_POSITION during that
        // window.
        adapter.notifyDataSetChanged();
    }
}
